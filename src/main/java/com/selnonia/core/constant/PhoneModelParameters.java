/*
 * Lists phone model parameter keys as bare constants with no fields, so name() supplies the key
 * text.
 */
package com.selnonia.core.constant;

/**
 * Constants are in alphabetical order; ordinals follow that order, so inserting one shifts the
 * ordinal of every constant after it.
 */
public enum PhoneModelParameters {
    AR_CAPABLE,
    AVAILABLE_ONLINE,
    BLUETOOTH,
    BUS_ORG,
    CUSTOM_411,
    DATA_CAPABLE,
    DATA_SPEED,
    DEFAULT_CLICK_ID,
    DEVICE_ID_ENGLISH,
    DEVICE_ID_SPANISH,
    DISPLAY_DESCRIPTION,
    DLL,
    EXTD_WARRANTY,
    FACTORY_CLICK_ID,
    FACTORY_SHORT_CODE,
    FIRMWARE,
    FM_RADIO,
    FREQUENCY_1,
    FREQUENCY_2,
    ILD_TYPE,
    INITIAL_MOTRICITY_CONVERSION,
    MANUFACTURER,
    MEID_PHONE,
    MODEL_TYPE,
    MOTRICITY_DENOMINATION,
    MP3PLAYER,
    MULTI_CALL,
    NON_PPE,
    OTA_ALLOWED,
    PPE_CONFIGURATION,
    PRELOADED_CLICK_ID,
    PRELOADED_DATA_CONFIG,
    PRODUCT_SELECTION,
    RELEASE_DATE,
    RESTRICTED_USE,
    SKIP_SMS,
    SKIP_VM,
    SUBSIDY_COST,
    SUB_SOURCE_SYSTEM,
    TECHNOLOGY,
    UNLIMITED_PLAN;
}
