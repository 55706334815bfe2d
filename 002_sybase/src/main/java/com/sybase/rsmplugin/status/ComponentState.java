/*
 * Wraps a StatusSO and tracks whether its status changed since the last comparison, using a single
 * flag that starts as new. changed(int, List) compares an incoming state and reason list with the
 * wrapped StatusSO. When they differ it writes the new values through and marks the component
 * changed; when they match it marks it unchanged. State, reasons, type and name are all read from
 * and written to the StatusSO, and components are identified by type and name only.
 */
package com.sybase.rsmplugin.status;

import com.sybase.rsmplugin.util.Dbg;

import java.util.List;

/**
 * This class provides an abstraction to monitor state changes of any component.
 */

public class ComponentState {

  /**
   * _changeFlag holds exactly one of these values at a time, so setting one state drops the
   * others.
   */
  private static final int CLEAR_STATE = 0;
  private static final int CHANGED_STATE = 1;
  private static final int UNCHANGED_STATE = 2;
  private static final int NEW_STATE = 3;

  private int _changeFlag;
  StatusSO _so;

  public ComponentState(StatusSO statusSO) {

    Dbg.wassert(statusSO != null, "Null Status SO parameter.");

    _so = statusSO;
    _changeFlag = NEW_STATE;
  }

  public StatusSO getStatusSO() {

    Dbg.wassert(_so != null, "Null Status SO attribute.");
    return _so;
  }

  public boolean isClear() {

    return _changeFlag == CLEAR_STATE;
  }

  public void clear() {

    _changeFlag = CLEAR_STATE;
  }

  public boolean hasChanged() {

    return _changeFlag == CHANGED_STATE;
  }

  public void changed() {

    _changeFlag = CHANGED_STATE;
  }

  public boolean isUnchanged() {

    return _changeFlag == UNCHANGED_STATE;
  }

  public void unchanged() {

    _changeFlag = UNCHANGED_STATE;
  }

  public boolean isNewComponent() {

    return _changeFlag == NEW_STATE;
  }

  public void newComponent() {

    _changeFlag = NEW_STATE;
  }

  public int getState() {

    Dbg.wassert(_so != null, "Null Status SO attribute.");
    return _so.getRSState();
  }

  public void setState(int val) {

    Dbg.wassert(_so != null, "Null Status Item attribute.");
    _so.setState(val);
  }

  public String getReason() {

    Dbg.wassert(_so != null, "Null Status SO attribute.");
    return _so.getReason();
  }

  public List getReasons() {

    Dbg.wassert(_so != null, "Null Status SO attribute.");
    return _so.getReasons();
  }

  public void setReasons(List val) {

    Dbg.wassert(_so != null, "Null Status SO attribute.");
    _so.setReasons(val);
  }

  public String getType() {

    Dbg.wassert(_so != null, "Null Status SO attribute.");
    return _so.getType();
  }

  public String getName() {

    Dbg.wassert(_so != null, "Null Status SO attribute.");
    return _so.getName();
  }

  /**
   * Identity compares type and name only, ignoring state and reasons; these overloads take other
   * parameter types, so they do not override Object.equals.
   */
  public boolean equals(ComponentState state) {

    Dbg.wassert(state != null, "Null ComponentState parameter.");

    return getType().equals(state.getType()) && getName().equals(state.getName());
  }

  public boolean equals(String type, String name) {

    Dbg.wassert(type != null && type.length() > 0, "Null or empty type parameter.");
    Dbg.wassert(name != null && name.length() > 0, "Null or empty name parameter.");

    return getType().equals(type) && getName().equals(name);
  }

  public boolean equals(StatusSO statusSO) {

    Dbg.wassert(statusSO != null, "Null StatusSO parameter.");

    return getType().equals(statusSO.getType()) && getName().equals(statusSO.getName());
  }

  public void changed(int state, List reasons) {

    Dbg.wassert(reasons != null, "Null reason list.");
    // The local flag is true while the incoming values match the current ones; it ends true only
    // if the state is equal and both reason lists hold equal elements in the same order, e.g.
    // state 2 with ["a","b"] against state 2 with ["a","b"].
    boolean changed = (getState() == state);

    if (changed) {

      if (getReasons().size() != reasons.size()) {

        changed = false;
      } else {
        int index = 0;

        while (index < reasons.size() && changed) {

          changed = getReasons().get(index).equals(reasons.get(index));
          index++;
        }
      }
    }

    // Any mismatch marks the component changed and writes the new values into the StatusSO, so the
    // next call compares against them; a full match only marks it unchanged.
    if (!changed) {

      this.changed();
      setState(state);
      setReasons(reasons);

    } else {
      this.unchanged();
    }
  }

  public void dump() {
    Dbg.trace(512, "Status Monitor component: " + getType() + "." + getName() + " - " + "[" + String.valueOf(getState()) + "] " + getReason());
  }
}
