package com.selnonia.core.info;

import com.selnonia.core.bean.BaseBean;

/**
 * Carries the fields of one log record, all as strings. Each field starts as "", so a getter
 * returns "" until its setter runs. Setters store what they get, null included, without trimming
 * or checks.
 */
public class LogInfo extends BaseBean{
	/**
	 * If instances are serialized, changing this value stops earlier serialized forms from
	 * loading.
	 */
	private static final long serialVersionUID = 1L;	
	
	/**
	 * Fields have package access, so classes in this package can read and write them without the
	 * accessors.
	 */
	String esnImei = "";
	String sourceSystem = "";
	String cboMethod = "";
	String resultString = "";    
	String busLine = "";
	String actionType = "";
	String resultNum = "";
	String servername = "";
	String sessionId = "";
	String sourceJsp = "";
	String sourceCbo="";
	/**
	 * result, resultNum and resultString are separate fields; setting one leaves the others
	 * unchanged.
	 */
	String result = "";
	String tealeafId = "";
	String esnStatus = "";
	String cboTrans2CallTrans = "";
	String action = "";

	/**
	 * @return the sourceCbo
	 */
	public String getSourceCbo() {
		return sourceCbo;
	}
	/**
	 * @param x_source the sourceCbo to set
	 */
	public void setSourceCbo(String x_source) {
		this.sourceCbo = x_source;
	}
	/**
	 * @return the cboTrans2CallTrans
	 */
	public String getCboTrans2CallTrans() {
		return cboTrans2CallTrans;
	}
	/**
	 * @param x_cbo_trans2call_trans the cboTrans2CallTrans to set
	 */
	public void setCboTrans2CallTrans(String x_cbo_trans2call_trans) {
		this.cboTrans2CallTrans = x_cbo_trans2call_trans;
	}
	/**
	 * @return the esnStatus
	 */
	public String getEsnStatus() {
		return esnStatus;
	}
	/**
	 * @param x_esn_status the esnStatus to set
	 */
	public void setEsnStatus(String x_esn_status) {
		this.esnStatus = x_esn_status;
	}
	/**
	 * @return the actionType
	 */
	public String getActionType() {
		return actionType;
	}
	/**
	 * @param x_action_type the actionType to set
	 */
	public void setActionType(String x_action_type) {
		this.actionType = x_action_type;
	}
	/**
	 * @return the busLine
	 */
	public String getBusLine() {
		return busLine;
	}
	/**
	 * @param x_bus_line the busLine to set
	 */
	public void setBusLine(String x_bus_line) {
		this.busLine = x_bus_line;
	}
	/**
	 * @return the cboMethod
	 */
	public String getCboMethod() {
		return cboMethod;
	}
	/**
	 * @param x_cbo_method the cboMethod to set
	 */
	public void setCboMethod(String x_cbo_method) {
		this.cboMethod = x_cbo_method;
	}
	
	/**
	 * @return the resultNum
	 */
	public String getResultNum() {
		return resultNum;
	}
	/**
	 * @param x_result_num the resultNum to set
	 */
	public void setResultNum(String x_result_num) {
		this.resultNum = x_result_num;
	}
	
	/**
	 * @return the resultString
	 */
	public String getResultString() {
		return resultString;
	}
	/**
	 * @param x_result_string the resultString to set
	 */
	public void setResultString(String x_result_string) {
		this.resultString = x_result_string;
	}	
	/**
	 * @return the esnImei
	 */
	public String getEsnImei() {
		return esnImei;
	}
	/**
	 * @param x_esn_imei the esnImei to set
	 */
	public void setEsnImei(String x_esn_imei) {
		this.esnImei = x_esn_imei;
	}
	/**
	 * @return the servername
	 */
	public String getServername() {
		return servername;
	}
	/**
	 * @param x_servername the servername to set
	 */
	public void setServername(String x_servername) {
		this.servername = x_servername;
	}
	/**
	 * @return the sessionId
	 */
	public String getSessionId() {
		return sessionId;
	}
	/**
	 * @param x_session_id the sessionId to set
	 */
	public void setSessionId(String x_session_id) {
		this.sessionId = x_session_id;
	}
	
	/**
	 * @return the sourceJsp
	 */
	public String getSourceJsp() {
		return sourceJsp;
	}
	/**
	 * @param x_source_jsp the sourceJsp to set
	 */
	public void setSourceJsp(String x_source_jsp) {
		this.sourceJsp = x_source_jsp;
	}	
	
		/**
	 * @return the sourceSystem
	 */
	public String getSourceSystem() {
		return sourceSystem;
	}
	/**
	 * @param x_source_system the sourceSystem to set
	 */
	public void setSourceSystem(String x_source_system) {
		this.sourceSystem = x_source_system;
	}
	/**
	 * @return the result
	 */
	public String getResult() {
		return result;
	}
	/**
	 * @param x_result the result to set
	 */
	public void setResult(String x_result) {
		this.result = x_result;
	}	
	
	/**
	 * @return the tealeafId
	 */
	public String getTealeafId() {
		return tealeafId;
	}
	/**
	 * @param x_tealeaf_id the tealeafId to set
	 */
	public void setTealeafId(String x_tealeaf_id) {
		this.tealeafId = x_tealeaf_id;
	}

	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @param x_action the action to set
	 */
	public void setAction(String x_action) {
		this.action = x_action;
	}
	
	
}
