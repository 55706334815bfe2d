package com.sybase.rsmplugin.components.repagent;

import com.sybase.rsmplugin.components.BaseSemantic;

import java.sql.SQLException;

// Interface which an RSM specific implementation of a RepAgent component
// must implement.
public interface RepAgent extends BaseSemantic
{
    // Possible states of a Rep Agent.
    public static final int REP_AGENT_UNKNOWN = 3;
    /**
     * The code values are not in state order; compare them only by equality.
     */
    public static final int REP_AGENT_DISABLED = 6;
    public static final int REP_AGENT_STOPPED = 2;
    public static final int REP_AGENT_STARTED = 5;

    // Get the name associated with this Rep Agent.
    // Returns : By default an empty string.
    // Throws : None.
    public String getName();

    // Gets the name of the data (ASE) server associated with this Rep Agent.
    // Returns : By default an empty string.
    // Throws : None.
    public String getDS();

    // Gets the associated Rep Server.
    // Returns : By default an empty string.
    // Throws : None.
    public String getControllingRS();

    // Set the associated Rep Server.
    // repDS : The name of the Rep Server controlling this Rep Agent.
    // Returns : N/A.
    // Throws : N/A.
    public void setControllingRS(String repDS);

    // Get the username used by this Rep Agent to connect to the
    // controlling Rep Server.
    // Returns : By default an empty string.
    // Throws : None.
    public String getUsername();

    // Set the username used by this Rep Agent to connect to the
    // controlling Rep Server.
    // username : The name of the user which performs actions on a Rep Server.
    // Returns : N/A.
    // Throws : N/A.
    public void setUsername(String username);

    // Get the password for the username used by this Rep Agent to
    // connect to the controlling Rep Server.
    // Returns : By default an empty string.
    // Throws : None.
    public String getPassword();

    // Set the password for the username used by this Rep Agent to connect to
    // the controlling Rep Server.
    // password : The password for the user which performs actions on a
    // Rep Server.
    // Returns : N/A.
    // Throws : N/A.
    public void setPassword(String password);

    // Gets the enabled status of this Rep Agent.  This object must have
    // been populated by a call to load details before calling this method.
    // Returns : True if enabled, false otherwise.
    // Throws : None.
    public boolean isEnabled();

    /**
     * True only when the state is REP_AGENT_STARTED.
     */
    public boolean isStarted();

    /**
     * True only when the state is REP_AGENT_STOPPED, which still counts as enabled.
     */
    public boolean isStopped();

    // Enable this Rep Agent.
    // Returns : N/A.
    // Throws : SQLException - If the Rep Agent could not be enabled.
    public void enable() throws SQLException;

    // Disable this Rep Agent.
    // Returns : N/A.
    // Throws : SQLException - If the Rep Agent could not be disabled.
    public void disable() throws SQLException;

    // Load the Rep Agent's runtime state, and reason if one exists.
    // Returns : N/A.
    // Throws : None.
    public void loadStatus();

    // Return the status of this Rep Agent.
    // Returns : Return one of the integer values representing the possible states.
    // Throws : None
    public int getState();

    // Return the reason text for this Rep Agent.
    // Returns : A String containing reason text or empty string.
    // Throws : None
    public String getReason();

    // Start a Rep Agent.
    // Returns : N/A.
    // Throws : SQLException
    public void start() throws SQLException;

    // Stop a Rep Agent.
    // nowait : If true, force stop immediately.
    // Returns : N/A.
    // Throws : SQLException
    public void stop(boolean nowait) throws SQLException;

    // Set a Rep Agent to standby.
    // Returns : N/A.
    // Throws : SQLException - If the Rep Agent status could not be set to standby.
    public void setRepToStandby() throws SQLException;

    // Set a Rep Agent to send (store) warm standby transactions.
    // Returns : N/A.
    // Throws : SQLException - If the Rep Agent status could not be set to send transactions.
    public void setSendWarmStandbyXact() throws SQLException;

    // Disable a Rep Agent to atomic state to update configuration.
    // Returns : N/A.
    // Throws : SQLException - If the Rep Agent could not be placed in atomic mode.
    public void cycle() throws SQLException;

    // Enable a Rep Agent to configured state or atomic state.
    // Returns : N/A.
    // Throws : SQLException - If the Rep Agent status could not be set to configured state.
    public void configure() throws SQLException;

    // Wait for a Rep Agent to be in the given state or up to timeout seconds.
    // state - State the Rep Agent should be in.
    // timeout - Time to wait in seconds.
    // Returns : True if within the time limit the Rep Agent is in the given
    // state or false otherwise.
    // Throws : SQLException - If fails to determine if the given Rep Agent
    // is in the given state.
    public boolean waitForState(int state, int timeout) throws SQLException;
}
