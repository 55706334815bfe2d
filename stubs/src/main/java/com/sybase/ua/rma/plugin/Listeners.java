/*
 * Part of the stand-in management agent: a list of remote listeners and the call that delivers a
 * list to each of them. The listener types are 001_callback's (built after this module), so the
 * method is found by name on the listener's interfaces. A listener that cannot be reached is
 * dropped.
 */
package com.sybase.ua.rma.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

class Listeners
{
    private static final Logger _log = Logger.getLogger("com.sybase.ua.rma.plugin");

    private final List<Remote> _list = new ArrayList<Remote>();

    synchronized void add(Remote listener)
    {
        if (!_list.contains(listener)) {
            _list.add(listener);
        }
    }

    /** Remote stubs of one exported object are equal, so the stub given at cancel finds it. */
    synchronized void remove(Remote listener)
    {
        _list.remove(listener);
    }

    synchronized List<Remote> copy()
    {
        return new ArrayList<Remote>(_list);
    }

    synchronized int size()
    {
        return _list.size();
    }

    /** Calls method(list) on every listener, in registration order. */
    void deliver(String method, ArrayList list)
    {
        for (Remote l : copy()) {
            try {
                find(l.getClass(), method).invoke(l, list);
            } catch (InvocationTargetException e) {
                _log.log(Level.WARNING, "Listener " + l + " failed in " + method, e.getCause());
                if (e.getCause() instanceof RemoteException) {
                    remove(l);
                }
            } catch (Exception e) {
                _log.log(Level.WARNING, "Listener " + l + " has no " + method, e);
            }
        }
    }

    /** The public interface method method(ArrayList) that the listener's class implements. */
    private static Method find(Class c, String method) throws NoSuchMethodException
    {
        for (Class k = c; k != null; k = k.getSuperclass()) {
            for (Class i : k.getInterfaces()) {
                try {
                    return i.getMethod(method, ArrayList.class);
                } catch (NoSuchMethodException e) {
                    // try the next interface
                }
            }
        }
        throw new NoSuchMethodException(c.getName() + "." + method);
    }
}
