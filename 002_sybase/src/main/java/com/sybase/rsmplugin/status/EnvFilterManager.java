/*
 * Keeps per-connection filter flags for one environment, recording whether Rep Agent and DSI are
 * filtered for each named connection, and stores them in the plugin profile under the sub-profile
 * "ConnFilter.<environment name>". The list is loaded lazily on the first query or update, and
 * each update that changes a flag rewrites the whole sub-profile. A connection stays in the list
 * only while at least one flag is set: clearing its last flag removes the entry, and clearing a
 * flag on an unknown connection does nothing. Unknown connections read as unfiltered.
 */
package com.sybase.rsmplugin.status;

import com.sybase.central.SCProfile;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.Dbg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class EnvFilterManager {

  private static final String FILTER_SUB_PROFILE = "ConnFilter";

  private EnvDomain _env;
  private List _connFilterList = null;

  class ConnectionFilter {

    /**
     * Bits of the mask stored per connection; a stored value of 3 means both Rep Agent and DSI are
     * filtered.
     */
    public static final int RA_MASK = 0x0001; // Rep Agent filter
    public static final int DSI_MASK = 0x0002; // DSI filter

    public String _name;
    public int _filters;

    public ConnectionFilter(String name) {

      Dbg.wassert((name != null) && (name.length() > 0), "Null or empty connection name parameter.");
      _name = name;
    }

    public String getName() {
      Dbg.wassert((_name != null) && (_name.length() > 0), "Null or empty connection name attribute.");
      return _name;
    }

    public int getFilterMask() {

      return _filters;
    }

    public boolean isRepAgentFiltered() {

      return ((_filters & RA_MASK) == RA_MASK);
    }

    public boolean isDSIFiltered() {

      return ((_filters & DSI_MASK) == DSI_MASK);
    }

    public void setFilterMask(int filters) {

      _filters = filters;
    }

    public void setRepAgentFilter(boolean val) {

      // Precondition: call with false only when the bit is set, since XOR toggles RA_MASK rather
      // than clearing it.
      _filters = val ? _filters | RA_MASK : _filters ^ RA_MASK;
    }

    public void setDSIFilter(boolean val) {

      _filters = val ? _filters | DSI_MASK : _filters ^ DSI_MASK;
    }

    public String dump() {
      return _name + ((isRepAgentFiltered()) ? " - Rep Agent" : "")
          + ((isDSIFiltered()) ? " - DSI" : "");
    }

  }

  public EnvFilterManager(EnvDomain env) {

    Dbg.wassert(env != null, "Null environment connection parameter.");
    _env = env;
  }

  public boolean isRepAgentFiltered(String name) {

    Dbg.wassert((name != null && name.length() > 0), "Null or empty connection name parameter.");

    if (_connFilterList == null)
      load();

    ConnectionFilter filter = find(name);
    return (filter == null) ? false : filter.isRepAgentFiltered();
  }

  public void setRepAgentFilter(String name, boolean val) {

    Dbg.wassert((name != null && name.length() > 0), "Null or empty connection name parameter.");

    if (_connFilterList == null)
      load();

    ConnectionFilter filter = find(name);

    if (filter != null) {

      // True only when the requested value differs from the current one, so a request that changes
      // nothing writes nothing and the false case is reached only with the bit set.
      if (!filter.isRepAgentFiltered() == val) {

        filter.setRepAgentFilter(val);

        // if value not filtered and if there're no other flags on
        // the filter, remove it from the list
        if (!filter.isRepAgentFiltered() && !filter.isDSIFiltered()) {

          _connFilterList.remove(filter);
        }

        save();
      }

    } else {

      // A missing entry means no flags are set, so only a request to filter creates one; a request
      // to unfilter needs no work.
      if (val == true) {

        filter = new ConnectionFilter(name);
        filter.setRepAgentFilter(true);
        _connFilterList.add(filter);

        save();
      }
    }
  }

  public boolean isDSIFiltered(String name) {

    Dbg.wassert((name != null && name.length() > 0), "Null or empty connection name parameter.");

    if (_connFilterList == null)
      load();

    ConnectionFilter filter = find(name);
    return (filter == null) ? false : filter.isDSIFiltered();

  }

  public void setDSIFilter(String name, boolean val) {

    Dbg.wassert((name != null && name.length() > 0), "Null or empty connection name parameter.");

    if (_connFilterList == null)
      load();

    ConnectionFilter filter = find(name);

    if (filter != null) {

      // Same guard as the Rep Agent setter: the flag is toggled and the profile rewritten only
      // when the DSI value actually changes.
      if (!filter.isDSIFiltered() == val) {

        filter.setDSIFilter(val);

        // if val not filtered and if there're no other flags, then
        // the filter is no longer needed
        if (!filter.isRepAgentFiltered() && !filter.isDSIFiltered()) {

          _connFilterList.remove(filter);
        }

        save();
      }

    } else {

      if (val == true) {

        filter = new ConnectionFilter(name);
        filter.setDSIFilter(true);
        _connFilterList.add(filter);

        save();
      }
    }

  }

  protected EnvDomain getEnvironment() {

    Dbg.wassert(_env != null, "Null environment connection attribute.");
    return _env;
  }

  /**
   * Linear scan by exact, case-sensitive name match, holding the list's lock so iteration does not
   * race with other synchronized-list calls; returns the first matching entry or null.
   */
  protected ConnectionFilter find(String name) {

    Dbg.wassert((name != null && name.length() > 0), "Null or empty connection name parameter.");

    ListIterator connFilterListIterator;
    ConnectionFilter filter;

    synchronized (_connFilterList) {

      connFilterListIterator = _connFilterList.listIterator();
      boolean found = false;
      filter = null;

      while (connFilterListIterator.hasNext() && !found) {

        filter = (ConnectionFilter) connFilterListIterator.next();

        if (filter.getName().equals(name)) {

          found = true;
        }
      }

      if (found)
        return filter;
    }

    return null;
  }

  /**
   * Rebuilds the list from the profile; when the environment name is null or empty nothing is read
   * and the list is left as it was.
   */
  protected void load() {

    String env = getEnvironment().getName();

    if (env != null && env.length() > 0) {

      if (_connFilterList == null) {

        _connFilterList = Collections.synchronizedList(new ArrayList());

      } else {

        _connFilterList.clear();
      }

      StringBuffer key = new StringBuffer();
      key.append(FILTER_SUB_PROFILE);
      key.append('.');
      key.append(env);

      // Each value name in the sub-profile is a connection name and its value the decimal filter
      // mask, e.g. entry "conn1" = "2" loads as DSI-filtered only.
      SCProfile profile = PluginSupport.getProfile().openSubProfile(key.toString());

      String[] names = profile.getValueNames();
      if (names != null) {

        for (int i = 0; i < names.length; i++) {

          try {

            // A value that is not a decimal integer throws NumberFormatException and that entry is
            // skipped, so one bad entry does not stop the rest from loading.
            int val = Integer.valueOf(profile.readString(names[i])).intValue();
            ConnectionFilter filterParam = new ConnectionFilter(names[i]);
            filterParam.setFilterMask(val);
            _connFilterList.add(filterParam);

          } catch (NumberFormatException nfe) {
          }
        }
      }
    }
  }

  protected void save() {

    String env = getEnvironment().getName();

    if (env != null && env.length() > 0) {

      StringBuffer key = new StringBuffer();
      key.append(FILTER_SUB_PROFILE);
      key.append('.');
      key.append(env);

      // Deleting the sub-profile first keeps connections removed from the list from lingering as
      // stale entries; every remaining filter is then written back.
      PluginSupport.getProfile().deleteSubProfile(key.toString());
      SCProfile profile = PluginSupport.getProfile().openSubProfile(key.toString());

      ListIterator connFilterListIterator = null;
      ConnectionFilter filterParam = null;
      synchronized (_connFilterList) {

        connFilterListIterator = _connFilterList.listIterator();

        while (connFilterListIterator.hasNext()) {

          filterParam = (ConnectionFilter) connFilterListIterator.next();
          String value = String.valueOf(filterParam.getFilterMask());
          profile.writeString(filterParam.getName(), value);
        }
      }
    }
  }

  /**
   * Removes the stored filters for this environment from the profile; the in-memory list is left
   * untouched.
   */
  public void delete() {

    String env = getEnvironment().getName();

    if (env != null && env.length() > 0) {

      StringBuffer key = new StringBuffer();
      key.append(FILTER_SUB_PROFILE);
      key.append('.');
      key.append(env);

      PluginSupport.getProfile().deleteSubProfile(key.toString());
    }
  }

  // debug support
  protected void dump() {

    ListIterator connFilterListIterator = null;
    ConnectionFilter filterParam = null;

    synchronized (_connFilterList) {

      connFilterListIterator = _connFilterList.listIterator();

      while (connFilterListIterator.hasNext()) {
        filterParam = (ConnectionFilter) connFilterListIterator.next();
        Dbg.trace(filterParam.dump());
      }
    }
  }
}
