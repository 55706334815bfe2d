/*
 * Client-side RMI proxy for TriggerServer: register and cancel each forward one RMSTriggerListener
 * through the RemoteRef given at construction to the remote server object. The two Method handles
 * are resolved once, when the class initializes, and shared by all instances; the Class objects
 * they need are cached in static fields. Callers see RemoteException and runtime exceptions as
 * thrown, and any other checked exception wrapped in UnexpectedException.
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
public final class TriggerServerImpl_Stub extends RemoteStub implements TriggerServer, Remote {
    private static final long serialVersionUID = 2L;
    private static Method $method_cancelTriggerMonitor_0;
    private static Method $method_registerTriggerMonitor_1;
    static Class class$com$sybase$rma$callback$TriggerServer;
    static Class class$com$sybase$rma$callback$RMSTriggerListener;

    public void cancelTriggerMonitor(RMSTriggerListener $param_RMSTriggerListener_1) throws RemoteException {
        
        try {
            // The long argument is the method hash that RemoteRef.invoke sends to select
            // cancelTriggerMonitor on the server; it depends on the method's signature.
            ref.invoke(this, $method_cancelTriggerMonitor_0, new Object[] {$param_RMSTriggerListener_1}, -3877163172247771465L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // This catch must stay last: RuntimeException and RemoteException have to be caught
            // first, or this broader catch would wrap them too.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void registerTriggerMonitor(RMSTriggerListener $param_RMSTriggerListener_1) throws RemoteException {
        
        try {
            ref.invoke(this, $method_registerTriggerMonitor_1, new Object[] {$param_RMSTriggerListener_1}, -1450314746599329074L);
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
            $method_cancelTriggerMonitor_0 = ((class$com$sybase$rma$callback$TriggerServer != null ? class$com$sybase$rma$callback$TriggerServer : (class$com$sybase$rma$callback$TriggerServer = loadClass("com.sybase.rma.callback.TriggerServer")))).getMethod("cancelTriggerMonitor", new Class[] {class$com$sybase$rma$callback$RMSTriggerListener != null ? class$com$sybase$rma$callback$RMSTriggerListener : (class$com$sybase$rma$callback$RMSTriggerListener = loadClass("com.sybase.rma.callback.RMSTriggerListener"))});
            // Reuses the Class objects cached by the previous line, so each Class.forName runs at
            // most once.
            $method_registerTriggerMonitor_1 = ((class$com$sybase$rma$callback$TriggerServer != null ? class$com$sybase$rma$callback$TriggerServer : (class$com$sybase$rma$callback$TriggerServer = loadClass("com.sybase.rma.callback.TriggerServer")))).getMethod("registerTriggerMonitor", new Class[] {class$com$sybase$rma$callback$RMSTriggerListener != null ? class$com$sybase$rma$callback$RMSTriggerListener : (class$com$sybase$rma$callback$RMSTriggerListener = loadClass("com.sybase.rma.callback.RMSTriggerListener"))});
        } catch (NoSuchMethodException e) {
            // A missing interface method makes class initialization fail, so the stub cannot be
            // used at all.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    // constructors
    public TriggerServerImpl_Stub(RemoteRef ref) {
        super(ref);
    }
 
    // fields
    
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A class that cannot be found is reported as NoClassDefFoundError, an Error, because
            // static initializers cannot throw checked exceptions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    
}
