/*
 * Maps integer scenario codes to constants; positive codes name plan transitions and queue cases,
 * while -2 to -5 mark a same-plan case. Lookup by code returns UNRECOGNIZED when no constant
 * carries the code.
 */
package com.selnonia.core.constant;

public enum GenCodesScenario {
    QUEUE_MEGA_CARDS(8),
    QUEUE_MEGA_CARDS_750(17),
    MEGA_CARD_2_MEGA_CARD(9),
    MEGA_CARD_2_MEGA_CARD_750(10),
    MEGA_CARD_2_PAY_GO(11),
    MEGA_CARD_750_2_MEGA_CARD(12),
    MEGA_CARD_750_2_MEGA_CARD_750(13),
    MEGA_CARD_750_2_PAY_GO(14),
    PAY_GO_2_MEGA_CARD(15),
    PAY_GO_2_MEGA_CARD_750(16),
    PAY_GO_2_PAY_GO(18),
    NULL_2_PAY_GO(19),
    /**
     * Declared mid-list, so declaration order is not code order; looking up -1 and looking up an
     * unknown code such as 7 both yield this constant.
     */
    UNRECOGNIZED(-1),
    MEGA_CARD_2_UNLIMITED_ILD(20),
    MEGA_CARD_750_2_UNLIMITED_ILD(21),
    PAY_GO_2_UNLIMITED_ILD(22),
    UNLIMITED_ILD_2_UNLIMITED_ILD(23),
    UNLIMITED_ILD_2_MEGA_CARD(24),
    UNLIMITED_ILD_2_MEGA_CARD_750(25),
    UNLIMITED_ILD_2_PAY_GO(26),
    QUEUE_UNLIMITEDILD_CARDS(27),
/* Same Plan Scenario */
    NO_PLAN_CHANGE_BUT_MEGA_CARD(-2),
    NO_PLAN_CHANGE_BUT_MEGA_CARD_750(-3),
    NO_PLAN_CHANGE_BUT_PAY_GO(-4),
    NO_PLAN_CHANGE_BUT_UNLIMITED_ILD(-5);

    private int scenario;

    private GenCodesScenario(int scenario) {
        this.scenario = scenario;
    }

    public int getScenario() {
        return scenario;
    }

    public static GenCodesScenario getGenCodesScenario(int scenario) {
        GenCodesScenario genCodesScenario = UNRECOGNIZED;
        for (GenCodesScenario gc : GenCodesScenario.values()) {
            // With no break the scan covers every constant; codes are distinct, so at most one
            // matches, e.g. 17 gives QUEUE_MEGA_CARDS_750.
            if (gc.scenario == scenario) {
                genCodesScenario = gc;
            }
        }
        return genCodesScenario;
    }

}
