/*
 * Serializable value holder describing one trigger event: its type, time, server and component
 * identity, state as text and as an int, plus execution status, threshold and script. It has no
 * behaviour beyond paired getters and setters, so instances are filled field by field and can
 * travel by Java serialization.
 */
package com.sybase.rma.callback;

import java.io.Serializable;
import java.util.Date;

public class TriggerMessage implements Serializable{
	
	private String _triggerType;
	/**
	 * The setter stores and the getter returns the same Date reference, without copying.
	 */
	private Date _dateTime;
	private String _serverType;
	private String _serverName;
	private String _componentType;
	private String _componentName;
	private String _state; 
	/**
	 * A primitive, so an unset message reads 0 here while every other field reads null.
	 */
	private int _stateConstant;
	/**
	 * Reached only through get_Rms and set_Rms, whose names differ from this field's.
	 */
	private String _Rma;
	private String executionStatus;
	private String threshold;
	private String script;
	public String get_componentName() {
		return _componentName;
	}
	public void set_componentName(String name) {
		_componentName = name;
	}
	public String get_componentType() {
		return _componentType;
	}
	public void set_componentType(String type) {
		_componentType = type;
	}
	public Date get_dateTime() {
		return _dateTime;
	}
	public void set_dateTime(Date time) {
		_dateTime = time;
	}
	public String get_Rms() {
		return _Rma;
	}
	public void set_Rms(String rma) {
		_Rma = rma;
	}
	public String get_serverName() {
		return _serverName;
	}
	public void set_serverName(String name) {
		_serverName = name;
	}
	public String get_serverType() {
		return _serverType;
	}
	public void set_serverType(String type) {
		_serverType = type;
	}
	public String get_state() {
		return _state;
	}
	public void set_state(String _state) {
		this._state = _state;
	}
	public String get_triggerType() {
		return _triggerType;
	}
	public void set_triggerType(String type) {
		_triggerType = type;
	}
	public String getExecutionStatus() {
		return executionStatus;
	}
	public void setExecutionStatus(String executionStatus) {
		this.executionStatus = executionStatus;
	}
	public String getScript() {
		return script;
	}
	public void setScript(String script) {
		this.script = script;
	}
	public String getThreshold() {
		return threshold;
	}
	public void setThreshold(String threshold) {
		this.threshold = threshold;
	}
	public int get_stateConstant() {
		return _stateConstant;
	}
	public void set_stateConstant(int constant) {
		_stateConstant = constant;
	}
	
}
