/*
 * Client-side RMI proxy for StatusServer: each call packs its single RMSMonitorListener argument
 * into an Object array and passes it to the RemoteRef given to the constructor, which carries it
 * to the remote object. The two Method handles are resolved once, in the static initializer, and
 * every stub instance shares them. Runtime and remote failures reach the caller unchanged, and any
 * other checked exception is wrapped in UnexpectedException.
 */
package com.sybase.rma.callback;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

// Stub class generator is deprecated
@SuppressWarnings("deprecation")
public final class StatusServerImpl_Stub extends RemoteStub implements StatusServer, Remote {
    private static final long serialVersionUID = 2L;
    private static Method $method_cancelStatusMonitor_0;
    private static Method $method_registerStatusMonitor_1;
    static Class class$com$sybase$rma$callback$StatusServer;
    static Class class$com$sybase$rma$callback$RMSMonitorListener;

    public void cancelStatusMonitor(RMSMonitorListener $param_RMSMonitorListener_1) throws RemoteException {
        
        try {
            // The long argument is the method hash that RemoteRef.invoke uses to select this
            // method on the server; it depends on the method's signature, so it must change if the
            // signature does.
            ref.invoke(this, $method_cancelStatusMonitor_0, new Object[] {$param_RMSMonitorListener_1}, -6783802385948205062L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // Only RemoteException may be declared here, so other checked exceptions are wrapped;
            // the two catches above must stay first or this broader one would capture them.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void registerStatusMonitor(RMSMonitorListener $param_RMSMonitorListener_1) throws RemoteException {
        
        try {
            ref.invoke(this, $method_registerStatusMonitor_1, new Object[] {$param_RMSMonitorListener_1}, -2880961919469898155L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    static {
        try {
            // Class objects are cached in the static fields on first use, so the next line reuses
            // them; a missing interface method becomes NoSuchMethodError and the class fails to
            // initialize.
            $method_cancelStatusMonitor_0 = ((class$com$sybase$rma$callback$StatusServer != null ? class$com$sybase$rma$callback$StatusServer : (class$com$sybase$rma$callback$StatusServer = loadClass("com.sybase.rma.callback.StatusServer")))).getMethod("cancelStatusMonitor", new Class[] {class$com$sybase$rma$callback$RMSMonitorListener != null ? class$com$sybase$rma$callback$RMSMonitorListener : (class$com$sybase$rma$callback$RMSMonitorListener = loadClass("com.sybase.rma.callback.RMSMonitorListener"))});
            $method_registerStatusMonitor_1 = ((class$com$sybase$rma$callback$StatusServer != null ? class$com$sybase$rma$callback$StatusServer : (class$com$sybase$rma$callback$StatusServer = loadClass("com.sybase.rma.callback.StatusServer")))).getMethod("registerStatusMonitor", new Class[] {class$com$sybase$rma$callback$RMSMonitorListener != null ? class$com$sybase$rma$callback$RMSMonitorListener : (class$com$sybase$rma$callback$RMSMonitorListener = loadClass("com.sybase.rma.callback.RMSMonitorListener"))});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    // constructors
    public StatusServerImpl_Stub(RemoteRef ref) {
        super(ref);
    }
 
    // fields
    
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    
}
