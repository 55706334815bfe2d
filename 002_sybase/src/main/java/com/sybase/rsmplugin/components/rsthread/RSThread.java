package com.sybase.rsmplugin.components.rsthread;

import com.sybase.rsmplugin.components.BaseSemantic;

/**
 * Represents a thread in the rep (replication) server.
 */
public interface RSThread extends BaseSemantic {

    /**
     * DSI exec threads have type "DSI EXEC".
     */
    public static final String DSI_EXEC_THREAD = "DSI EXEC";

    /**
     * DSI threads have type "DSI".
     */
    public static final String DSI_THREAD = "DSI";

    /**
     * Rep Agent threads have type "REP AGENT".
     */
    public static final String REP_AGENT_THREAD = "REP AGENT";

    /**
     * Route (RSI) threads have type "RSI".
     */
    public static final String RSI_THREAD = "RSI";

    /**
     * DISTThreads have type "DIST".
     */
    public static final String DIST_THREAD = "DIST";

    /**
     * SQT queue threads have type "SQT".
     */
    public static final String SQT_THREAD = "SQT";

    /**
     * SQM queue threads have type "SQM".
     */
    public static final String SQM_THREAD = "SQM";

    /**
     * User tasks have type "USER".
     */
    public static final String USER_THREAD = "USER";

    /**
     * Active state.
     */
    public static final String ACTIVE_STATE = "Active";

    /**
     * Waiting for a command state.
     */
    public static final String WAIT_CMD_STATE = "Awaiting Command";

    /**
     * Waiting for I/O state.
     */
    public static final String WAIT_IO_STATE = "Awaiting I/O";

    /**
     * Waiting for a message state.
     */
    public static final String WAIT_MSG_STATE = "Awaiting Message";

    /**
     * Waiting for a wakeup state.
     */
    public static final String WAIT_WAKEUP_STATE = "Awaiting Wakeup";

    /**
     * Connecting state.
     */
    public static final String CONNECTING_STATE = "Connecting";

    /**
     * Down / dead state.
     */
    public static final String DOWN_STATE = "Down";

    /**
     * Getting lock state.
     */
    public static final String GET_LOCK_STATE = "Getting Lock";

    /**
     * Inactive state.
     */
    public static final String INACTIVE_STATE = "Inactive";

    /**
     * Initializing state.
     */
    public static final String INIT_STATE = "Initializing";

    /**
     * Suspended state.
     */
    public static final String SUSPENDED_STATE = "Suspended";

    /**
     * Sleeping state.
     */
    public static final String SLEEP_STATE = "Sleeping";

    /**
     * Return a name for this thread.
     * <p>
     * @return the thread name.
     */
    public String getName();

    /**
     * Return the name of the domain that the thread is for.
     * <p>
     * @return the name of the domain that the thread is for.
     */
    public String getDomainName();

    /**
     * Get the spid value for this thread.
     * <p>
     * @return the spid value for this thread.
     */
    public String getSpid();

    /**
     * Get the thread type.
     * <p>
     * @return the thread type.
     */
    public String getThreadType();

    /**
     * Get the thread state.
     * <p>
     * @return the thread state.
     */
    public String getState();

    /**
     * Set the thread state.
     * @param state the thread state.
     */
    void setState(String state);

    /**
     * Get the Thread info.
     * <p>
     * @return the thread info.
     */
    public String getInfo();
    
    /**
     * Set the thread info.
     * @param info the thread info.
     */
    public void setInfo(String info);

    /**
     * Get the Thread component name.
     * <p>
     * @return the thread component name.
     */
    public String getComponentName();

    /**
     * Determine whether this is a Rep Agent thread.
     * <p>
     * @return true if this is a Rep Agent thread, or otherwise false.
     */
    public boolean isRepAgent();

    /**
     * Determine whether this is a DIST thread.
     * <p>
     * @return true if this is a DIST thread, or otherwise false.
     */
    public boolean isDIST();

    /**
     * Determine whether this is a DSI thread.
     * <p>
     * @return true if this is a DSI thread, or otherwise false.
     */
    public boolean isDSI();

    /**
     * Determine whether this is a Route (RSI) thread.
     * <p>
     * @return true if this is a Route (RSI) thread, or otherwise false.
     */
    public boolean isRoute();

    /**
     * Determine whether this is a Queue (SQM or SQT) thread.
     * <p>
     * @return true if this is a Queue (SQM or SQT) thread, or otherwise false.
     */
    public boolean isQueue();

    /**
     * Determine whether this is a user task.
     * <p>
     * @return true if this is a user task, or otherwise false.
     */
    public boolean isUser();

    /**
     * Determine whether this thread is dead or down.
     * <p>
     * @return true if this thread is dead or down. or false otherwise.
     */
    public boolean isDown();

    /**
     * Determine whether thread is suspended.
     * <p>
     * @return true if this thread is suspended, or false otherwise.
     */
    public boolean isSuspended();

    /**
     * Return the replication server for the thread.
     * <p>
     * @return the replication server name.
     */
    public String getRepServer();

    /**
     * Get the reason why this thread may be of interest to the user.
     * <p>
     * @return the thread reason.
     */
    public String getReason();
}
