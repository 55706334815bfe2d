/*
 * Modal dialog that edits one configuration parameter's value. getPageControllers lazily creates a
 * single ConfigEditPage, whose onInitDialog parses the parameter's legal-values string, strips a
 * "list:" or "range:" prefix and, by datatype, leaves one of three editors enabled: a numeric or
 * plain text field, a password field, or a dropdown. For numeric fields, getMinimum and getMaximum
 * turn the range text into bounds for a NumericsOnlyDocument. On OK the page copies the enabled
 * editor's text into _param, which callers read back with getParam, while the document and action
 * listeners keep the OK button enabled only for acceptable input.
 */
package com.sybase.rsmplugin.components;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.NumericsOnlyDocument;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ConfigEditDlg extends BaseModalDialog
{
    //
    //  Protected members
    //  

    protected SCPageController[] 	_page = null;


    //
    //  Private members
    //

    private String                  _param = "";
    /**
     * The parameter being edited; it supplies the title name, the legal values, the datatype and
     * the pending value shown in the editor.
     */
    private ConfigParameter         _obj;


    //
    //  Constructors
    //  


    public ConfigEditDlg(SCDialogSupport2 dlgSupport, 
                         ConfigParameter obj) 
    {
        super(dlgSupport);

        Dbg.wassert(dlgSupport != null, "Null dialog support parameter.");

        _obj = obj;
    }


    //
    //  BaseModalDialog methods
    //

    public String getTitle()
    {
        String title = BundleManager.getString(
            "DomainRes", "EDIT_TITLE", _obj.getName());

        return title;
    }


    /**
     * _param starts as an empty string and is otherwise set only by the page's onOk; an unchanged
     * password mask leaves it as it was.
     */
    public void setParam(String param)
    {
        _param = param;
    }


    public String getParam()
    {
        return (_param);
    }


    public SCPageController[] getPageControllers()
    {
        if (_page == null)
        {
            // Created once and cached, so repeated calls return the same array holding the same
            // page.
            _page = new SCPageController[] { new ConfigEditPage() };
        }

        return (_page);
    }


    //
    //  Implementation methods
    //  

    //
    // convert lower bound to a numeric value.
    //
    protected double getMinimum(String range, boolean isInt) 
    {
        // The lower bound is the text before the first comma: "10, 500" gives 10.0. No comma, an
        // empty left part such as ", 500", or text that fails to parse gives 0; with isInt true
        // the text goes through Long.parseLong, so "1.5" fails and also gives 0.
        String minVal = null;
        double value = (double)0;

        if (range != null)
        {
            int pos = range.indexOf(",");
            if (pos >= 0)
            {
                minVal = range.substring(0, pos);
                if (minVal != null)
                {
                    minVal = minVal.trim();
                    if (minVal.length() > 0)
                    {
                        try
                        {
                            if (isInt)
                                value = Long.parseLong(minVal);
                            else
                                value = Double.valueOf(minVal).doubleValue();
                        }
                        catch (NumberFormatException nfe)
                        {
                            value = (double)0;
                        }
                    }
                }
            }
        }

        Dbg.trace(16, "Minimum Value '" + minVal + 
                  "' converted value: " + String.valueOf(value));
        return value;
    }


    //
    // convert upper bound to a numeric value.
    //
    protected double getMaximum(String range, boolean isInt) 
        throws NumberFormatException
    {
        // The upper bound is the text after the first comma: "10, 500" gives 500.0. No comma, an
        // empty right part such as "10,", or a parse failure caught below gives 2147483647.
        String maxVal = null;
        // Default upper bound is Integer.MAX_VALUE = 2147483647
        double value = (double) 2147483647;

        if (range != null &&
            range.indexOf(",") >= 0)
        {
            maxVal = range.substring(range.indexOf(",") + 1);
            if (maxVal != null)
            {
                maxVal = maxVal.trim();
                if (maxVal.length() > 0)
                {
                    try
                    {
                        if (isInt)
                            value = Long.parseLong(maxVal);
                        else
                            value = Double.valueOf(maxVal).doubleValue();		
                    }
                    catch (NumberFormatException nfe)
                    {
                        value = (double) 2147483647;
                    }
                }
            }
        }

        Dbg.trace(16, "Maximum Value '" + maxVal + 
                  "' converted value: " + String.valueOf(value));
        return value;
    }

    //
    // Configuration param edit page
    //  

    class ConfigEditPage extends BasePage implements DocumentListener,
        ActionListener
    {
        /**
         * One form per page; nulled by releaseResources, after which the page's handlers cannot be
         * used.
         */
        private ConfigEditPanel _goPage = new ConfigEditPanel();


        public ConfigEditPage()
        {
            setPreferredWidth();
        }


        public JPanel getJPanel()
        {
            return (_goPage);
        }

        public void releaseResources()
        {
            _goPage.releaseResources();
            _goPage = null;

            super.releaseResources();
        }


        public void onInitDialog()
        {
            String str = BundleManager.getString
                ("ComponentRes", "EDIT_DESC");
            _goPage.lbl_description.setText(str);

            // A null legal-values string is treated as empty, which leads to an unbounded numeric
            // field or a plain text field below.
            String value = _obj.getLegalValues();
            if (value == null)
                value = "";
            value = value.trim();

            // Legal values may be prefixed with "list:" or "range:"
            int colon_index = value.indexOf(':');          
            // Only the text before the first colon is examined: "range: 1, 100" gives modifier
            // "range" and value "1, 100", while an unrecognised prefix such as "foo:x" sets
            // modifier "foo" but leaves value as the whole "foo:x".
            String modifier = "";
            if (colon_index >= 0 ) 
            {
                modifier = value.substring(0, colon_index);
                if (modifier == null)
                    modifier = "";
                modifier = modifier.trim();
                if (modifier.equalsIgnoreCase("list") || 
                    modifier.equalsIgnoreCase("range"))
                { 
                    value = value.substring(colon_index + 1);
                    if (value == null)
                        value = "";
                    value = value.trim();
                }
            }

            // Datatypes 0 and 1 share the numeric setup, which tells them apart by testing for 0;
            // a datatype outside 0 to 4 gets a plain text field.
            switch (_obj.getDatatype())
            {
            case 0:     // integer
            case 1:     // numeric
                setupNumeric(modifier, value);
                break;

            case 2:     // string
                setupString(modifier, value);
                break;

            case 3:     // boolean
                setupBoolean(modifier, value);
                break;

            case 4:     // password
                setupPasswordField();
                break;

            default:
                setupTextField();
                break;
            }
        }

        /**
         * A string parameter gets a dropdown only for a non-empty "list:" value; a "range:" value
         * or no prefix gives a free text field.
         */
        protected void setupString(String modifier, String value)
        { 
            // display a dropdown list of values

            if (modifier.equalsIgnoreCase("list") && 
                value != null && value.length() > 0) 
            {
                setupDropdownField(value);
            }  
            else            
            {
                setupTextField();
            }
        }

        // Boolean parameters are shown as a dropdown when
        // legal values are given

        protected void setupBoolean(String modifier, String value)
        {
            // display a dropdown list of values
            if ((modifier.equalsIgnoreCase("list") ||
                 modifier.equalsIgnoreCase("range"))
                 && value != null && value.length() > 0)
            {
                // Unlike strings, booleans take either "list:" or "range:" as dropdown items, so
                // "range: on/off" gives the items "on" and "off".
                setupDropdownField(value);
            }   
            else
            {
                setupTextField();
            }
        }

        /**
         * A "list:" value becomes a dropdown; a "range:" value, an unprefixed value or an empty
         * value each become a numeric field, and the empty case gets the bounds 0 and 2147483647
         * from getMinimum and getMaximum.
         */
        protected void setupNumeric(String modifier, String value)
        {
            if (value != null && value.length() > 0)
            {
                if (modifier.equalsIgnoreCase("list")) 
                {
                    // display a dropdown list of values
                    setupDropdownField(value);
                }
                else if (modifier.equalsIgnoreCase("range"))
                {
                    // numeric text field limited to the range
                    setupNumericField(value);
                }
                else
                {
                    // no modifier specified, use a numeric text field
                    setupNumericField(value);
                }
            }
            else
            {
                // no legal values specified, use an unbounded
                // numeric text field

                setupNumericField("");
            }
        }

        /**
         * Only one of the three editors is left enabled; onOk and enableButtons test isEnabled to
         * find it.
         */
        protected void setupNumericField(String value)
        {
            // NUMBER
            _goPage.fld_edit_param.requestFocus();
            _goPage.lbl_edit_param.setLabelFor(_goPage.fld_edit_param);
            _goPage.fld_edit_param.setEnabled(true);
            _goPage.fld_edit_param.setVisible(true);
            _goPage.pwd_edit_param.setEnabled(false);
            _goPage.pwd_edit_param.setVisible(false);
            _goPage.cbx_edit_param.setEnabled(false);
            _goPage.cbx_edit_param.setVisible(false);

            // datatype 0 is integer
            boolean isInt = _obj.getDatatype() == 0;
            double minVal = getMinimum(value, isInt);
            double maxVal = getMaximum(value, isInt);

            if (isInt) 
            {
                // isInt only chooses the document's integer mode; both modes get the same double
                // bounds.
                _goPage.fld_edit_param.setDocument(
                    new NumericsOnlyDocument(true, minVal, maxVal));
            }
            else 
            {
                _goPage.fld_edit_param.setDocument(
                    new NumericsOnlyDocument(false, minVal, maxVal));
            }
            // The document is replaced before the pending value is loaded and before the listener
            // is attached, so the loaded text goes into the new document and does not mark the
            // page modified.
            _goPage.fld_edit_param.setText(_obj.getPendingValue());
            _goPage.fld_edit_param.selectAll();
            _goPage.fld_edit_param.getDocument().addDocumentListener(this);
        }

        protected void setupTextField()
        {
            // Same arrangement as setupNumericField, but the field keeps its existing document, so
            // no numeric limits are applied.
            _goPage.fld_edit_param.requestFocus();
            _goPage.lbl_edit_param.setLabelFor(_goPage.fld_edit_param);
            _goPage.fld_edit_param.setEnabled(true);
            _goPage.fld_edit_param.setVisible(true);
            _goPage.pwd_edit_param.setEnabled(false);
            _goPage.pwd_edit_param.setVisible(false);
            _goPage.cbx_edit_param.setEnabled(false);
            _goPage.cbx_edit_param.setVisible(false);
            _goPage.fld_edit_param.setText(_obj.getPendingValue());
            _goPage.fld_edit_param.selectAll();
            _goPage.fld_edit_param.getDocument().addDocumentListener(this);            
        }

        protected void setupPasswordField()
        {
            _goPage.pwd_edit_param.requestFocus();
            _goPage.lbl_edit_param.setLabelFor(_goPage.pwd_edit_param);

            _goPage.fld_edit_param.setEnabled(false);
            _goPage.fld_edit_param.setVisible(false);

            _goPage.pwd_edit_param.setEnabled(true);
            _goPage.pwd_edit_param.setVisible(true);
            _goPage.cbx_edit_param.setEnabled(false);
            _goPage.cbx_edit_param.setVisible(false);

            // Don't display the real password value in a dialog, 
            // just display the "password mask".
            _goPage.pwd_edit_param.setText("        ");
            // The mask is set before the listener is attached, so it does not count as an edit;
            // onOk treats the same eight spaces as an unchanged password.
            _goPage.pwd_edit_param.selectAll();
            _goPage.pwd_edit_param.getDocument().addDocumentListener(this);            
        }

        protected void setupDropdownField(String values)
        {
            Dbg.wassert(values != null && values.length() > 0, 
                        "Null or empty dropdown list value parameter.");

            // LIST
            // Parse the list (separated by ',', '/' or ';') into individual
            // items and populate cbx_edit_param accordingly.
            _goPage.cbx_edit_param.removeAllItems();

            // Any of ',', '/' or ';' separates items and StringTokenizer skips empty tokens, so
            // "a, b;;c" gives the items "a", "b" and "c" after trimming.
            StringTokenizer st = new StringTokenizer(values, ",/;");
            while (st.hasMoreTokens()) 
            {
                _goPage.cbx_edit_param.addItem(st.nextToken().trim());
            }                   

            _goPage.cbx_edit_param.requestFocus();
            _goPage.lbl_edit_param.setLabelFor(_goPage.cbx_edit_param);
            _goPage.fld_edit_param.setEnabled(false);
            _goPage.fld_edit_param.setVisible(false);
            _goPage.pwd_edit_param.setEnabled(false);
            _goPage.pwd_edit_param.setVisible(false);
            _goPage.cbx_edit_param.setEnabled(true);
            _goPage.cbx_edit_param.setVisible(true);
            _goPage.lbl_edit_param.setLabelFor(_goPage.cbx_edit_param);

            // The pending value is selected after the items are added, and the action listener is
            // attached last so that this selection does not mark the page modified.
            String setting = _obj.getPendingValue();
            _goPage.cbx_edit_param.setSelectedItem(setting);
            _goPage.cbx_edit_param.addActionListener(this);
        }


        public boolean onSetActive() 
        {
            // The buttons are updated each time the page becomes active, so their state matches
            // the loaded value before any edit.
            enableButtons();
            return super.onSetActive();
        }


        public boolean onOk()
        {
            // The checks run in the order text field, dropdown, password field, matching the
            // single editor that setup left enabled.
            if (_goPage.fld_edit_param.isEnabled())
            {
                setParam(_goPage.fld_edit_param.getText());
            }
            else if (_goPage.cbx_edit_param.isEnabled()) {
                setParam(_goPage.cbx_edit_param.getSelectedString());
            }
            else
            {
                // If the password is the "password mask", do nothing.
                String password = _goPage.pwd_edit_param.getPasswordString();
                // When the mask is unchanged setParam is not called, so _param keeps its earlier
                // value, which is the empty string unless something set it before.
                if (!password.equals("        "))
                    setParam(password);
            }

            return super.onOk();
        }


        public void onHelp()
        {
        }


        //
        // ActionListener / DocumentListener interface methods
        // 

        public void actionPerformed(ActionEvent e)
        {
            // Action events from any source other than the dropdown are ignored.
            if (e.getSource() == _goPage.cbx_edit_param) 
            {
                setModified(true);
                enableButtons();
            }
        }

        public void insertUpdate(DocumentEvent e) 
        {
            setModified(true);
            enableButtons();
        }


        public void changedUpdate(DocumentEvent e)
        {
            setModified(true);
            enableButtons();
        }


        public void removeUpdate(DocumentEvent e)
        {
            setModified(true);
            enableButtons();
        }


        // 3 = OK/Cancel/Help, 2 = Cancel/Help
        protected void enableButtons()
        {
            // For the text field, an empty entry leaves only Cancel and Help, so clearing "60"
            // drops to 2; a string parameter (datatype 2) is then set back to 3, so an empty
            // string can still be confirmed.
            if (_goPage.fld_edit_param.isEnabled()) {
                String setting = _goPage.fld_edit_param.getText();
                if (setting != null && setting.length() > 0) 
                    ConfigEditDlg.this.getDialogSupport().setEnabledStandardButtons
                        (3);
                else
                    ConfigEditDlg.this.getDialogSupport().setEnabledStandardButtons
                        (2);

                // String parameters may be empty
                if (_obj.getDatatype() == 2) 
                {
                    ConfigEditDlg.this.getDialogSupport().setEnabledStandardButtons
                        (3);
                }
            }

            // The dropdown enables OK only for a non-empty selection; when the password field is
            // the active editor neither block runs and the buttons keep their current state.
            if (_goPage.cbx_edit_param.isEnabled())
            {
                String setting = _goPage.cbx_edit_param.getSelectedString();

                if (setting != null && setting.length() > 0)
                {
                    ConfigEditDlg.this.getDialogSupport().setEnabledStandardButtons(
                        3);
                }
                else
                {
                    ConfigEditDlg.this.getDialogSupport().setEnabledStandardButtons(
                        2);
                }
            }
        }        

    } 

}
