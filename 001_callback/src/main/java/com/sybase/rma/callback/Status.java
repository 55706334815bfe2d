/*
 * Serializable record of one component's state: the server and component it belongs to, its type,
 * and when and by whom it was last monitored. It holds the current state as an int constant and as
 * a string, the previous state in the same two forms, and a list of descriptions. The getters and
 * setters do no checks, and the int and string forms are set separately, so nothing keeps them in
 * agreement.
 */
package com.sybase.rma.callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Status implements Serializable{
	private String _serverName;
	private String _componentName;
	private String _type;
	private Date _lastMonitored;
	private String _monitoredBy;
	private int _stateConstant;
	private int _OldStateConstant;
	private String _state;
	private String _OldState;
	/**
	 * Stored and returned by reference, so changes made through the list returned by the getter
	 * are seen by this object.
	 */
	private ArrayList _descriptions;

	public String get_OldState() {
		return _OldState;
	}
	public void set_OldState(String oldState) {
		_OldState = oldState;
	}
	public int get_OldStateConstant() {
		return _OldStateConstant;
	}
	public void set_OldStateConstant(int oldStateConstant) {
		_OldStateConstant = oldStateConstant;
	}
	public String get_state() {
		return _state;
	}
	public void set_state(String _state) {
		this._state = _state;
	}
	public int get_stateConstant() {
		return _stateConstant;
	}
	public void set_stateConstant(int constant) {
		_stateConstant = constant;
	}
	public String get_componentName() {
		return _componentName;
	}
	public void set_componentName(String name) {
		_componentName = name;
	}
	public ArrayList get_descriptions() {
		return _descriptions;
	}
	public void set_descriptions(ArrayList _descriptions) {
		this._descriptions = _descriptions;
	}
	public Date get_lastMonitored() {
		return _lastMonitored;
	}
	public void set_lastMonitored(Date monitored) {
		_lastMonitored = monitored;
	}
	public String get_monitoredBy() {
		return _monitoredBy;
	}
	public void set_monitoredBy(String by) {
		_monitoredBy = by;
	}
	public String get_serverName() {
		return _serverName;
	}
	public void set_serverName(String name) {
		_serverName = name;
	}
	public String get_type() {
		return _type;
	}
	public void set_type(String _type) {
		this._type = _type;
	}
}
