package com.sybase.rsmplugin.components.repagent;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.BaseProperties;
import com.sybase.rsmplugin.components.ConfigPage;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

// Top-level Properties page class for a Rep Agent.
public class RepAgentProp extends BaseProperties
{
    /**
     * Built on first request and then reused, so the same ConfigPage and parameter list are shared
     * by later calls.
     */
    protected SCPageController[] _pages = null;

    // The Rep Agent whose properties are displayed with this dialog.
    protected RepAgent _repagent;

    // The component item whose properties are displayed with this dialog.
    protected BaseItem _item;

    // List of parameters for this Rep Agent. These parameters are passed to
    // the configuration page.
    protected List _paramList;

    // Construct properties for a Rep Agent.
    // agent - The Rep Agent for which this properties is being shown.
    // item - The component item for which this properties is being shown.
    // plugin - The plug-in dialog support to which this properties belongs.
    public RepAgentProp(RepAgent agent, BaseItem item, SCDialogSupport2 plugin)
    {
        super(plugin);
        Dbg.wassert(agent != null, "Null Rep Agent parameter.");
        _repagent = agent;

        Dbg.wassert(item != null, "Null parent BaseItem parameter.");
        _item = item;

        // Create a list of parameters for this Rep Agent. It will be used
        // by the configuration page. First, get our handle to the semantic
        // factory in order to call the method to get a list of parameters.
        SemanticFactory fact = PluginSupport.getSemanticFactory(
            agent.getDomainName());

        try
        {
            // The parameters are loaded once, here. Values changed in RMS afterward are not seen
            // until the dialog is rebuilt.
            _paramList = fact.getRepAgentParameters(agent.getDS(),
                agent.getName());
        }
        catch (SQLException e)
        {
            PluginSupport.showError(MessageText.formatExceptionMessage(e),
                MessageText.formatSQLExceptionDetails(e));
            // After a load failure an empty list is used, so the page shows no parameters and
            // OK/Apply do nothing.
            _paramList = new ArrayList();
        }
    }

    // Get the RepAgent object associated with this properties.
    // Returns: The RepAgent object associated with this properties.
    public RepAgent getRepAgent()
    {
        return _repagent;
    }

    // Return the title for this properties.
    // Returns: The localized title containing the Rep Agent's database name.
    public String getTitle()
    {
        return BundleManager.getString("RepAgentRes",
            "PROPERTIES_TITLE", getRepAgent().getName());
    }

    // Get an array of page controllers.
    // Returns: An array of SCPageController objects.
    public SCPageController[] getPageControllers()
    {
        // Create one general configuration page for the Rep Agent's parameters.
        if (_pages == null)
        {
            _pages = new SCPageController[] {
                new ConfigPage(this, _paramList)};
        }

        return _pages;
    }

    // Get the BaseItem associated with this properties.
    // Returns: The BaseItem associated with this properties.
    public BaseItem getItem()
    {
        return _item;
    }

    // Called when the user clicks the OK button on the properties.
    // Returns: True to indicate that the properties can be closed.
    public boolean onOk()
    {
        boolean changeError = false;
        ListIterator it = _paramList.listIterator();

        // Every parameter is tried even after one fails. Those already applied stay applied, so a
        // partial failure can leave RMS half-changed.
        while (it.hasNext())
        {
            RepAgentParameter param = (RepAgentParameter)it.next();

            if (param != null)
            {
                try
                {
                    // Apply the change to the Rep Agent.
                    param.alter(getRepAgent().getDS(), getRepAgent().getName());
                }
                catch (SQLException e)
                {
                    PluginSupport.showError(
                        MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e));
                    changeError = true;
                }
            }
        }

        // An error occurs, don't close the property page.
        if (changeError)
        {
            // Any failure keeps the dialog open so the user can correct and retry; failed
            // parameters remain modified.
            return false;
        }
        else
        {
            // Everything is ok, close the property page.
            return super.onOk();
        }
    }

    // Called when the user clicks the Apply button on the properties.
    // Returns: N/A.
    public void onApply()
    {
        boolean changeError = false;
        ListIterator it = _paramList.listIterator();

        while (it.hasNext())
        {
            RepAgentParameter param = (RepAgentParameter)it.next();

            if (param != null)
            {
                try
                {
                    // Apply the change to the Rep Agent.
                    param.alter(getRepAgent().getDS(), getRepAgent().getName());
                }
                catch (SQLException e)
                {
                    PluginSupport.showError(
                        MessageText.formatExceptionMessage(e),
                        MessageText.formatSQLExceptionDetails(e));
                    changeError = true;
                }
            }
        }

        // If no error occurs, let the base class complete the apply.
        if (!changeError)
        {
            // After a failure the base apply is skipped, but parameters that succeeded are still
            // committed in RMS.
            super.onApply();
        }
    }
}
