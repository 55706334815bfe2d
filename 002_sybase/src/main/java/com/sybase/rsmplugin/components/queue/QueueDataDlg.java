package com.sybase.rsmplugin.components.queue;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseDialog;
import com.sybase.rsmplugin.components.BasePage;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.util.DateCellRenderer;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;
import com.sybase.rsmplugin.util.RSMColumnSort;
import com.sybase.rsmplugin.util.RSMObjectRow;
import com.sybase.rsmplugin.util.SQLEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog used to display the data of a replication queue
 */
public class QueueDataDlg extends BaseDialog
{
    //
    // IMPLEMENTATION NOTES:
    // This class implements the dialog used to display, purge and edit the
    //   content of a replication queue.
    //

    /** Store queue */
    protected RSQueue _queue;

    /** Store page controller */
    protected SCPageController _page[] = null;

    /**
     * Class constructor. Creates the object in order to control and display
     *   the specified queue.
     *
     * @param supp  The SCDialog where we found the RS.
     * @param queue Queue to control.
     */
    public QueueDataDlg(SCDialogSupport2 supp, RSQueue queue)
    {
        super(supp);

        Dbg.wassert(queue != null, "Null queue parameter.");

        _queue = queue;
    }

    /**
     * Returns the queue for which this controller was created.
     *
     * @return  The currently associated queue.
     */
    public RSQueue getQueue()
    {
        return _queue;
    }

    /**
     * The queue's name: QueueItem looks an open data dialog up by it.
     */
    public String getItemName()
    {
        return getQueue().getName();
    }

    /**
     * Display dialog box.
     */
    public void showDialog()
    {
        getDialogSupport().setDialogController(this);
        getDialogSupport().setTitle(getTitle());
        getDialogSupport().setResizable(true);
        getDialogSupport().setStandardButtons(false);
        // The dialog is modeless with no standard buttons; the page's own Close button closes it.
        getDialogSupport().setModal(false);
        getDialogSupport().setHelpButton(false);


        // Register the page with the PluginSupport
        PluginSupport.registerDialog(this);

        getDialogSupport().render();
    }

    /**
     * Returns the dialog title.
     *
     * @return  Dialog title.
     */
    public String getTitle()
    {
        return BundleManager.getString("QueueRes",
                                       "Q_DATA_DLG_TITLE",
                                       getQueue().getName());
    }

    /**
     * Returns RS information page.
     *
     * @return  The array with the pages to display in the dialog.
     */
    public SCPageController[] getPageControllers()
    {
        // The page array is built lazily, once. Later calls return the same controller instances.
        if(_page == null)
        {
            // The page array holds a single page, the queue data page.
            _page = new SCPageController[] {new QueueDataPage()};
        }

        return _page;
    }

    /**
     * Object to display the general purpose queue page.
     */
    class QueueDataPage
        extends BasePage
        implements ActionListener, ListSelectionListener
    {
        /** Store general purpose page */
        private QueueDataPanel _goPage = new QueueDataPanel();

        /** Special comparator used to group and sort transactions */
        private CustomSort _comparator = new CustomSort();

        /**
         * Class constructor. Creates the page used to control the queue of
         *   the dialog.
         */
        public QueueDataPage()
        {
            super();

            // The custom comparator has to be attached before any rows are sorted, because both
            // grouping and column sorting go through it.
            _goPage.tbl_queue_data.setSortComparator(_comparator);
        }

        /**
         * Method called when the page is initialized. It checks the
         *   appropriate buttons and registers action listeners.
         */
        public void onInitDialog()
        {
            // Set the initial state of the selection controls
            _goPage.chk_first_segment.setSelected(true);
            _goPage.spn_segment.setEnabled(false);
            _goPage.chk_show_deleted.setSelected(false);
            _goPage.chk_end_of_segment.setSelected(true);
            _goPage.spn_blk_count.setEnabled(false);
            _goPage.chk_all_rows.setSelected(true);
            _goPage.spn_row.setEnabled(false);

            // Format timestamp
            _goPage.tbl_queue_data.getColumnModel()
                .getColumn(4).setCellRenderer(new DateCellRenderer());

            // Display and enable the appropriate buttons
            setButtons();

            // Register action listeners
            _goPage.chk_first_segment.addActionListener(this);
            _goPage.chk_show_deleted.addActionListener(this);
            _goPage.chk_end_of_segment.addActionListener(this);
            _goPage.chk_end_of_queue.addActionListener(this);
            _goPage.chk_all_rows.addActionListener(this);
            _goPage.btn_show.addActionListener(this);
            _goPage.btn_close.addActionListener(this);
            _goPage.btn_purge_first.addActionListener(this);
            _goPage.btn_edit.addActionListener(this);
            _goPage.btn_group_trans.addActionListener(this);
            _goPage.btn_delete.addActionListener(this);
            _goPage.btn_undelete.addActionListener(this);
            _goPage.tbl_queue_data.addListSelectionListener(this);
        }

        /**
         * Get the panel displayed by the page controller.
         *
         * @return  The JPanel object to display in the dialog.
         */
        public JPanel getJPanel()
        {
            return _goPage;
        }

        /**
         * Method called when the object is closed. It releases the page
         *   resources.
         */
        public void releaseResources()
        {
            // The panel reference is set to null after release, so no handler may run on this page
            // afterwards.
            _goPage.releaseResources();
            _goPage = null;

            super.releaseResources();
        }

        /**
         * ListSelectionListener method. Called when a selection in the table
         *   changes.
         *
         * @param e Data about the event.
         */
        public void valueChanged(ListSelectionEvent e)
        {
            // Enable and display the appropriate buttons
            setButtons();
        }

        /**
         * ActionListener method. Called when a button is pressed.
         *
         * @param e Object that describes the event.
         */
        public void actionPerformed(ActionEvent e)
        {
            // The two checkbox pairs are mutually exclusive: first-segment versus show-deleted,
            // and end-of-segment versus end-of-queue. Each spinner is enabled only when neither
            // checkbox of its pair is selected.
            if(e.getSource() == _goPage.chk_first_segment)
            {
                if(_goPage.chk_first_segment.isSelected())
                {
                    _goPage.chk_show_deleted.setSelected(false);
                    _goPage.spn_segment.setEnabled(false);
                }
                else
                {
                    // When the box is cleared, the spinner is re-enabled only if the other box of
                    // the pair is not selected either.
                    _goPage.spn_segment.setEnabled(
                        !_goPage.chk_show_deleted.isSelected());
                }
            }
            else if(e.getSource() == _goPage.chk_show_deleted)
            {
                if(_goPage.chk_show_deleted.isSelected())
                {
                    _goPage.chk_first_segment.setSelected(false);
                    _goPage.spn_segment.setEnabled(false);
                }
                else
                {
                    _goPage.spn_segment.setEnabled(
                        !_goPage.chk_first_segment.isSelected());
                }
            }
            else if(e.getSource() == _goPage.chk_end_of_segment)
            {
                if(_goPage.chk_end_of_segment.isSelected())
                {
                    _goPage.chk_end_of_queue.setSelected(false);
                    _goPage.spn_blk_count.setEnabled(false);
                }
                else
                {
                    _goPage.spn_blk_count.setEnabled(
                        !_goPage.chk_end_of_queue.isSelected());
                }
            }
            else if(e.getSource() == _goPage.chk_end_of_queue)
            {
                if(_goPage.chk_end_of_queue.isSelected())
                {
                    _goPage.chk_end_of_segment.setSelected(false);
                    _goPage.spn_blk_count.setEnabled(false);
                }
                else
                {
                    _goPage.spn_blk_count.setEnabled(
                        !_goPage.chk_end_of_segment.isSelected());
                }
            }
            else if(e.getSource() == _goPage.chk_all_rows)
                _goPage.spn_row.setEnabled(!_goPage.chk_all_rows.isSelected());
            else if(e.getSource() == _goPage.btn_show)
                displayData();
            else if(e.getSource() == _goPage.btn_close)
                QueueDataDlg.this.closeDialog();
            else if(e.getSource() == _goPage.btn_purge_first)
                purgeFirstTransaction();
            else if(e.getSource() == _goPage.btn_edit)
                editTransaction();
            else if(e.getSource() == _goPage.btn_delete)
                deleteRow();
            else if(e.getSource() == _goPage.btn_undelete)
                undeleteRow();
            else if(e.getSource() == _goPage.btn_group_trans)
            {
                // Grouping is a one-shot sort: transaction mode is switched on only for this sort
                // and then off, so later header clicks sort by column again.
                _comparator.sortByTransaction(true);
                _goPage.tbl_queue_data.sort();

                _comparator.sortByTransaction(false);
                // -1 clears the sorted-column marker, because the current order comes from the
                // transaction grouping and not from any column.
                _goPage.tbl_queue_data.setSortedColumnNumber(-1);
            }
        }

        /**
         * Retrieves the data contained in the queue and displays it in the
         *   table.
         */
        protected void displayData()
        {
            _goPage.tbl_queue_data.clear();

            // Get factory to access internal server information
            SemanticFactory factory =
                PluginSupport.getSemanticFactory(getQueue().getDomainName());
            Dbg.wassert(factory != null,
                "Unable to get semantic factory for '" +
                getQueue().getDomainName() + "'.");

            // The wait cursor is ended in finally, so an SQL error or any other failure still
            // restores it.
            try
            {
                // Show wait cursor
                QueueDataDlg.this.getDialogSupport().startWait();

                // Get the interval to display
                int iFirstSeg = _goPage.spn_segment.getValue();
                int iFirstBlk = _goPage.spn_block.getValue();
                int iBlkCount = _goPage.spn_blk_count.getValue();
                int iFirstRow = _goPage.spn_row.getValue();

                // Show first segment?
                if(_goPage.chk_first_segment.isSelected())
                {
                    // Negative values act as markers passed to getQueueData in place of real
                    // positions: -1 segment with -2 block selects the first segment, and -2
                    // segment selects deleted rows. The spinner values are ignored in those cases.
                    iFirstSeg = -1;
                    iFirstBlk = -2;
                }
                else if(_goPage.chk_show_deleted.isSelected())
                    iFirstSeg = -2;

                // End of segment?
                if(_goPage.chk_end_of_segment.isSelected())
                    iBlkCount = -1;
                else if(_goPage.chk_end_of_queue.isSelected())
                    iBlkCount = -2;

                // All transactions?
                if(_goPage.chk_all_rows.isSelected())
                    iFirstRow = Integer.MAX_VALUE;

                // Retrieve the data in the remote server
                List rsmObjectRows =
                    factory.getQueueData(getQueue().getControllingRS(),
                                         getQueue().getQNumber(),
                                         getQueue().getQType(),
                                         iFirstSeg, iFirstBlk, iBlkCount,
                                         iFirstRow);
                // Filtering is done on the client after the fetch, so the wildcard and key choice
                // never reach the server query.
                filterKeyValues(rsmObjectRows);

                // Move the result set into the table
                if(rsmObjectRows.size() > 0)
                    _goPage.tbl_queue_data.addRows(rsmObjectRows);

                // Rows arrive in segment/block/row order; this regroups them so that every message
                // of one transaction is contiguous, ordered by QID within the transaction.
                _comparator.sortByTransaction(true);
                _goPage.tbl_queue_data.sort();

                // The comparator goes back to column mode at once; if it stayed in transaction
                // mode, every later header click would reproduce this same grouping.
                _comparator.sortByTransaction(false);
                _goPage.tbl_queue_data.setSortedColumnNumber(-1);

                if(_goPage.tbl_queue_data.getRowCount() > 0)
                    _goPage.tbl_queue_data.requestFocus();

                _goPage.tbl_queue_data.refresh();

                setButtons();
            }
            catch(SQLException ex)
            {
                PluginSupport.showError(
                    MessageText.formatExceptionMessage(ex),
                    MessageText.formatSQLExceptionDetails(ex));
            }
            finally
            {
                // Reset cursor back
                QueueDataDlg.this.getDialogSupport().endWait();
            }
        }

        /**
         * Method used to filter the result set by key and value
         *
         * @param list The array with the list returned by the query.
         */
        protected void filterKeyValues(List list)
        {
            boolean bWildCards = false;

            // Get the comparisson value
            String sComparator = _goPage.fld_value.getText();

            // Check for wildcard characters
            int iIndex = sComparator.indexOf('*');
            // Only a prefix match is supported: everything from the first '*' onward is dropped.
            // For example "ab*cd" becomes the prefix "ab", and "*" alone becomes an empty string,
            // which turns the filter off.
            if(iIndex >= 0)
            {
                bWildCards = true;
                sComparator = sComparator.substring(0, iIndex);
            }

            // Get the right key
            int iKeyPos = _goPage.cbx_key.getSelectedIndex();

            // Index 0 of the key combo means no key, so filtering needs a key index of 1 or more
            // and a non-empty value. Key index k reads column k-1 of each row.
            if((iKeyPos > 0) && (sComparator != null) && (sComparator.length() > 0))
            {
                Object obj = null;
                String sValue = null;
                ListIterator iter = list.listIterator();
                while(iter.hasNext())
                {
                    obj = iter.next();
                    // The key column value is cast to String, so every column that the combo can
                    // select must hold strings or nulls.
                    sValue = (String)((QueueData)obj).getValueAt(iKeyPos - 1);

                    // Rows whose key column is null never match and are removed, even in wildcard
                    // mode.
                    if(sValue == null)
                        iter.remove();
                    else
                    {
                        // Compare the values
                        if(bWildCards)
                        {
                            if(!sValue.startsWith(sComparator))
                                iter.remove();
                        }
                        else
                        {
                            if(!sValue.equals(sComparator))
                                iter.remove();
                        }
                    }
                }
            }
        }

        /**
         * Enables or disables the buttons, depending of the parameters.
         */
        protected void setButtons()
        {
            // Check if there are rows
            boolean bFlag = (_goPage.tbl_queue_data.getRowCount() > 0);

            // Enable or disable the purge button
            _goPage.btn_purge_first.setEnabled(
                bFlag && getQueue().isInbound());

            // Enable or disable the edit button
            bFlag = _goPage.tbl_queue_data.getSelectedRowCount() > 0;
            _goPage.btn_edit.setEnabled(bFlag);

            // Enable or disable the delete button
            _goPage.btn_delete.setEnabled(bFlag);

            _goPage.btn_undelete.setEnabled(bFlag);
        }

        /**
         * Purges the first transaction in the queue.
         */
        protected void purgeFirstTransaction()
        {
            // Ask the user about confirming this action
            boolean bFlag =
                PluginSupport.askQuestion(
                    BundleManager.getString("QueueRes",
                                            "QUEUE_CONFIRM_PURGE_FIRST",
                                            getQueue().getName()),
                    QueueDataDlg.this.getDialogSupport().getJDialog(), false);
            if(!bFlag)
                return;

            try
            {
                // Show wait cursor
                QueueDataDlg.this.getDialogSupport().startWait();

                // Purge first transaction
                getQueue().purgeFirstTransaction();
            }
            catch(SQLException ex)
            {
                PluginSupport.showError(
                    MessageText.formatExceptionMessage(ex),
                    MessageText.formatSQLExceptionDetails(ex));
            }
            finally
            {
                // Reset cursor back
                QueueDataDlg.this.getDialogSupport().endWait();
            }
        }

        /**
         * Get all associated rows to the selected message and display them in
         *   the SQL editor dialog.
         */
        protected void editTransaction()
        {
            // Get the selected row
            int iRow = _goPage.tbl_queue_data.getSelectedRow();
            if(iRow < 0)
                return;

            // Get the selected object in the table
            ArrayList list = new ArrayList();
            QueueData object =
                (QueueData)_goPage.tbl_queue_data.getRSMObjectRow(iRow);

            if(object != null)
            {
                // Get all messages for this transaction
                String sTranID = object.getTranID();
                ListIterator iter = _goPage.tbl_queue_data.getTableModel()
                    .getRows().listIterator();
                QueueData aux = null;
                while(iter.hasNext())
                {
                    aux = (QueueData)iter.next();

                    if(aux.getTranID().equals(sTranID))
                        list.add(aux);
                }
                aux = null;

                // Sort the messages by QID
                Collections.sort(list, new Comparator()
                    {
                         /**
                          * Comparator method used to sort the messages by QID.
                          *
                          * @param o1   Message #1 to compare.
                          * @param o2   Message #2 to compare.
                          *
                          * @return  Integer result of the comparisson.
                          */
                         public int compare(Object o1, Object o2)
                         {
                            int iValue = 0;

                            // Get the two queue data
                            QueueData data1 = (QueueData)o1;
                            QueueData data2 = (QueueData)o2;

                            // Get the QIDs
                            String sQID1 = data1.getQID();
                            String sQID2 = data2.getQID();

                            // Compare the QIDs
                            iValue = sQID1.compareTo(sQID2);

                            return iValue;
                         }
                    });

                // Copy the queries to a string
                String sCommands = "";
                ListIterator iter2 = list.listIterator();
                while(iter2.hasNext())
                {
                    aux = (QueueData)iter2.next();

                    // Save the command in the string
                    if((sCommands.length() > 0) &&
                       (aux.getSequenceNr() == 0))
                        sCommands += "\n";
                    sCommands += aux.getCommand();
                }

                list.clear();

                // The editor opens only when the collected commands produced some text.
                if(sCommands.length() > 0)
                    SQLEditor.open(sCommands);
            }
        }

        /**
         * This method deletes the selected message from the table and the
         *   queue.
         */
        protected void deleteRow()
        {
            // Get the selected row
            int iRow = _goPage.tbl_queue_data.getSelectedRow();
            if(iRow < 0)
                return;

            // Get the selected object in the table
            QueueData object =
                (QueueData)_goPage.tbl_queue_data.getRSMObjectRow(iRow);

            if(object != null)
            {
                // Ask the user about confirming this action
                boolean bFlag =
                    PluginSupport.askQuestion(
                        BundleManager.getString("QueueRes",
                                                "QUEUE_CONFIRM_DELETE",
                                                (String)object.getValueAt(0)),
                        QueueDataDlg.this.getDialogSupport().getJDialog(), false);
                if(!bFlag)
                    return;

                try
                {
                    // Show wait cursor
                    QueueDataDlg.this.getDialogSupport().startWait();

                    // Delete the message
                    object.deleteMessage(getQueue().getControllingRS(),
                        getQueue().getQNumber(), getQueue().getQType());
                }
                catch(SQLException ex)
                {
                    PluginSupport.showError(
                        MessageText.formatExceptionMessage(ex),
                        MessageText.formatSQLExceptionDetails(ex));
                }
                finally
                {
                    // Reset cursor back
                    QueueDataDlg.this.getDialogSupport().endWait();
                }
            }
        }

        /**
         * This method undeletes the selected message from the queue.
         */
        protected void undeleteRow()
        {
            // Get the selected row
            int iRow = _goPage.tbl_queue_data.getSelectedRow();
            if(iRow < 0)
                return;

            // Get the selected object in the table
            QueueData object =
                (QueueData)_goPage.tbl_queue_data.getRSMObjectRow(iRow);

            if(object != null)
            {
                // Ask the user about confirming this action
                boolean bFlag =
                    PluginSupport.askQuestion(
                        BundleManager.getString("QueueRes",
                                                "QUEUE_CONFIRM_UNDELETE",
                                                (String)object.getValueAt(0)),
                        QueueDataDlg.this.getDialogSupport().getJDialog(), false);

                if(!bFlag)
                    return;

                try
                {
                    // Show wait cursor
                    QueueDataDlg.this.getDialogSupport().startWait();

                    // Undelete the message
                    object.undeleteMessage(getQueue().getControllingRS(),
                        getQueue().getQNumber(), getQueue().getQType());
                }
                catch(SQLException ex)
                {
                    PluginSupport.showError(
                        MessageText.formatExceptionMessage(ex),
                        MessageText.formatSQLExceptionDetails(ex));
                }
                finally
                {
                    // Reset cursor back
                    QueueDataDlg.this.getDialogSupport().endWait();
                }
            }
        }

        /**
         * Special implementation of the RSMColumnSort class.
         *   Used to sort the rows by columns or grouping them by transaction.
         */
        class CustomSort
            extends RSMColumnSort
        {
            /** Flag to group rows by transaction */
            private boolean _transactionSort = true;

            /**
             * Method called to check if the sort mode is set to transaction.
             *
             * @return  Flag indicating the sort mode.
             */
            public boolean isTransactionSort()
            {
                return _transactionSort;
            }

            /**
             * Method used to set the sort mode. There are two modes. One sort
             *   by the transaction (group all messages from a transaction
             *   together) and sort by the column.
             *
             * @param flag Flag indicating the sort mode.
             */
            public void sortByTransaction(boolean flag)
            {
                _transactionSort = flag;
            }

            /**
             * Comparator used to sort and group transactions.
             *
             * @param o1   Row #1 to compare. This values comes as objects in
             *             order to support the Comparator interface.
             * @param o2   Row #2 to compare. This values comes as objects in
             *             order to support the Comparator interface.
             *
             * @return  Integer result of the comparisson.
             */
            public int compare(Object o1, Object o2)
            {
                int iValue = 0;

                // Check the objects
                Dbg.wassert((o1 != null) && (o1 instanceof RSMObjectRow),
                    "Null or invalid object1 parameter.");
                Dbg.wassert((o2 != null) && (o2 instanceof RSMObjectRow),
                    "Null or invalid object2 parameter.");

                // Get the two queue data
                QueueData data1 = (QueueData)o1;
                QueueData data2 = (QueueData)o2;

                // Transaction mode orders rows by transaction ID and then by QID. It ignores the
                // chosen column and the ascending flag, so grouped order is always ascending.
                if(isTransactionSort())
                {
                    // Get the two QID and Tran ID
                    String sTranID1 = data1._tranID;
                    String sTranID2 = data2._tranID;

                    // Compare the tranIDs
                    iValue = sTranID1.compareTo(sTranID2);

                    // If the two tranIDs are equal, then compare QIDs
                    if(iValue == 0)
                    {
                        // Get the two QID and Tran ID
                        String sQID1 = data1._qid;
                        String sQID2 = data2._qid;

                        iValue = sQID1.compareTo(sQID2);
                    }
                }
                else
                {
                    // Column 0 is sorted by the composite position of segment, then block, then
                    // row, rather than by the column's displayed value.
                    if(getColumn() == 0)
                    {
                        // Get the difference between the segments
                        iValue = data1.getSegment() - data2.getSegment();

                        // If the segments are equal, compare blocks...
                        if(iValue == 0)
                        {
                            iValue = data1.getBlock() - data2.getBlock();

                            // If the blocks are equal, compare rows
                            if(iValue == 0)
                                iValue = data1.getRow() - data2.getRow();
                        }

                        // If the difference is not zero, let the flag on
                        //   isAscending() affect the difference
                        if(iValue != 0)
                            iValue = isAscending() ? iValue : -iValue;
                    }
                    else
                        iValue = super.compare(o1, o2);
                }

                return iValue;
            }
        }
    }
}
