package com.sybase.rsmplugin.components.tablerepdef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.sybase.rsmplugin.StandinFixture.confirmDelete;
import static com.sybase.rsmplugin.StandinFixture.dialog;
import static com.sybase.rsmplugin.StandinFixture.press;

import com.sybase.central.Console;
import com.sybase.central.ConsoleDialogSupport;
import com.sybase.central.SCContainer4;
import com.sybase.central.SCItem;
import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.StandinFixture;
import com.sybase.rsmplugin.components.environment.EnvContainer;
import com.sybase.rsmplugin.components.functionrepdef.FunctionRepDef;
import com.sybase.rsmplugin.components.functionrepdef.FunctionRepDefContainer;
import com.sybase.rsmplugin.components.functionrepdef.FunctionRepDefFolder;
import com.sybase.rsmplugin.components.functionrepdef.FunctionRepDefProp;
import com.sybase.rsmplugin.components.functionrepdef.FunctionRepDefPropAdvancedPanel;
import com.sybase.rsmplugin.components.functionrepdef.FunctionRepDefPropColumnPanel;
import com.sybase.rsmplugin.components.functionrepdef.FunctionRepDefPropGeneralPanel;
import com.sybase.rsmplugin.components.functionrepdef.RepDefParam;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Replication definitions from the console: a data server's primary connection lists its tables
 * and procedures, each with a folder of its definitions; add, properties and drop run against
 * the stand-in replication server and its RSSD (rmp_* procedures of scripts/rmp1550.sql).
 * Database replication definitions: subscription/DatabaseReplicationTest.
 */
public class DefinitionsTest
{
    /**
     * The tests share the fixture and console. Each one works on its own definition name, and the
     * second drops only titles, so none needs another to have run first.
     */
    private static StandinFixture _fx;
    private static Console _console;
    private static EnvContainer _env;

    @BeforeClass
    public static void setUp() throws Exception
    {
        // D_ASE holds database pdb. D_RS keeps its RSSD, D_RS_RSSD, on D_ASE.
        _fx = new StandinFixture(new String[][] {{"D_ASE", "type=ASE databases=pdb"},
            {"D_RS", "type=RS rssd=D_ASE.D_RS_RSSD"}});
        // Loads the JDBC driver class before the first connect below.
        Class.forName("com.sybase.jdbc3.jdbc.SybDriver");
        try (Connection c = _fx.connect("D_ASE"); Statement s = c.createStatement())
        {
            s.execute("use pdb");
            // authors is created with no primary key, so the add dialog's key checkbox is the only
            // source of one.
            s.execute("create table authors (au_id int not null, au_name varchar(40) null)");
            s.execute("create table titles (title_id int not null, title varchar(80) null)");
            // The owner_on mark is what tableRepDefUnqualifiedThenTableDropped expects to read
            // back as owner_off once an unqualified definition exists.
            s.execute("sp_setreptable 'titles', 'true', 'owner_on'");
            // The procedure's two parameters, @id and @name, give the two parameter rows the
            // function definition tests count.
            s.execute("create procedure upd_author @id int, @name varchar(40) as "
                + "update authors set au_name = @name where au_id = @id");
        }
        // The connections are made before the console starts and the environment is added, so
        // D_ASE.pdb appears below D_ASE when the tree is built.
        _fx.createConnections("D_RS", "D_ASE", "pdb");
        _console = _fx.startConsole();
        _env = _fx.addEnvironment("defs", "D_ASE", "D_RS");
    }

    @AfterClass
    public static void tearDown()
    {
        // This is null when setUp failed before the fixture was made.
        if (_fx != null)
            _fx.close();
    }

    /**
     * The container at that path below the primary connection (a command's refresh of the
     * environment builds its tree anew, so it is looked up each time).
     */
    private static SCContainer4 path(String... names) throws Exception
    {
        // The path runs D_ASE, then D_ASE.pdb, then the given names.
        return _fx.path(_fx.path(_env, "D_ASE", "D_ASE.pdb"), names);
    }

    /** Job 8: add a table replication definition, see its columns in properties, drop it. */
    @Test
    public void tableRepDefAddPropertiesDrop() throws Exception
    {
        String[] folder = {"Tables", "authors", "Table Replication Definitions"};
        // The command does not return until its dialog is done, so it runs on another thread and
        // is joined after OK.
        Thread t = _fx.runInBackground(TableRepDefFolder.CMD_ADD_TABLEREPDEF, path(folder));
        // A new definition's dialog is looked up without a name, since it has none yet.
        ConsoleDialogSupport add = dialog(TableRepDefProp.class, null);
        final TableRepDefPropGeneralPanel general = (TableRepDefPropGeneralPanel)add.getPages()[0].getJPanel();
        final TableRepDefPropColumnPanel columns = (TableRepDefPropColumnPanel)add.getPages()[1].getJPanel();
        assertEquals("authors", general.fld_tableName.getText());
        // The two rows are au_id and au_name.
        assertEquals(2, columns.tbl_columns.getRowCount());
        // Swing components are changed on the event dispatch thread.
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                general.fld_tableRepDefName.setText("authors_rd");
                // the table has no key: au_id, the first row, becomes the primary key
                columns.chk_primaryKey.doClick();
            }
        });
        press(add, ConsoleDialogSupport.OK);
        // The join has a 10 second limit, so a hung command shows up as a failing isClosed check
        // rather than a stuck test.
        t.join(10000);
        assertTrue(add.isClosed());

        SCItem rd = _console.findItem(path(folder), "authors_rd");
        assertTrue(rd instanceof TableRepDefContainer);
        TableRepDef so = ((TableRepDefContainer)rd).getTableRepDef();
        assertEquals("authors", so.getPrimaryTableName());
        // read back from the RSSD, as Generate RCL does, the RCL keeps the primary table's owner
        so.loadTableRepDef();
        String rcl = so.getRCLScript();
        assertTrue(rcl, rcl.contains("with primary table named dbo.authors"));

        // properties load the columns back from the RSSD; minimal columns is altered on OK
        _console.runCommand(107, rd);
        ConsoleDialogSupport props = dialog(TableRepDefProp.class, "authors_rd");
        assertEquals(2, ((TableRepDefPropColumnPanel)props.getPages()[1].getJPanel()).tbl_columns.getRowCount());
        final TableRepDefPropGeneralPanel propsGeneral = (TableRepDefPropGeneralPanel)props.getPages()[0].getJPanel();
        // The add left minimal columns off, so the click below turns it on and the reopened dialog
        // must show it selected.
        assertTrue(!propsGeneral.chk_repMinCols.isSelected());
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                propsGeneral.chk_repMinCols.doClick(0);
            }
        });
        press(props, ConsoleDialogSupport.OK);
        assertTrue(props.isClosed());
        // opened again, it reads the altered definition back
        _console.runCommand(107, rd);
        props = dialog(TableRepDefProp.class, "authors_rd");
        assertTrue(((TableRepDefPropGeneralPanel)props.getPages()[0].getJPanel()).chk_repMinCols.isSelected());
        press(props, ConsoleDialogSupport.CANCEL);

        // drop, confirmed in the delete dialog
        t = _fx.runInBackground(106, rd);
        confirmDelete(t);
        assertNull(_console.findItem(path(folder), "authors_rd"));
    }

    /**
     * Job 8: a table marked owner-qualified gets its first definition without owner
     * qualification; the data server's mark follows the definition. Once the table is dropped,
     * the definition's properties still open, with no columns.
     */
    @Test
    public void tableRepDefUnqualifiedThenTableDropped() throws Exception
    {
        Thread t = _fx.runInBackground(TableRepDefFolder.CMD_ADD_TABLEREPDEF,
            path("Tables", "titles", "Table Replication Definitions"));
        ConsoleDialogSupport add = dialog(TableRepDefProp.class, null);
        final TableRepDefPropGeneralPanel general = (TableRepDefPropGeneralPanel)add.getPages()[0].getJPanel();
        final TableRepDefPropColumnPanel columns = (TableRepDefPropColumnPanel)add.getPages()[1].getJPanel();
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                general.fld_tableRepDefName.setText("titles_rd");
                // This click leaves the definition unqualified, which the mode query below must
                // report as owner_off.
                general.chk_ownerQualifyTable.doClick(0);
                columns.chk_primaryKey.doClick(0);
            }
        });
        press(add, ConsoleDialogSupport.OK);
        t.join(10000);
        assertTrue(add.isClosed());
        SCItem rd = _console.findItem(path("Tables", "titles", "Table Replication Definitions"), "titles_rd");
        try (Connection c = _fx.connect("D_ASE"); Statement s = c.createStatement())
        {
            s.execute("use pdb");
            // The mode is in the second column of the first row.
            ResultSet mode = s.executeQuery("sp_setrepdefmode 'titles'");
            assertTrue(mode.next());
            assertEquals("owner_off", mode.getString(2));
            // The definition outlives its table, and its properties must still open with zero
            // column rows.
            s.execute("drop table titles");
        }
        _console.runCommand(107, rd);
        ConsoleDialogSupport props = dialog(TableRepDefProp.class, "titles_rd");
        assertEquals(0, ((TableRepDefPropColumnPanel)props.getPages()[1].getJPanel()).tbl_columns.getRowCount());
        press(props, ConsoleDialogSupport.CANCEL);
    }

    /**
     * Job 8: add a request function replication definition for a procedure, sending its own
     * parameters to the standby; its properties and RCL read it back as created (request, every
     * parameter replicated, only @id searchable); drop it.
     */
    @Test
    public void functionRepDefAddPropertiesDrop() throws Exception
    {
        String[] folder = {"Stored Procedures", "upd_author", "Function Replication Definitions"};
        Thread t = _fx.runInBackground(FunctionRepDefFolder.CMD_ADD_TABLEREPDEF, path(folder));
        ConsoleDialogSupport add = dialog(FunctionRepDefProp.class, null);
        final FunctionRepDefPropGeneralPanel general = (FunctionRepDefPropGeneralPanel)add.getPages()[0].getJPanel();
        final FunctionRepDefPropColumnPanel params = (FunctionRepDefPropColumnPanel)add.getPages()[1].getJPanel();
        final FunctionRepDefPropAdvancedPanel advanced = (FunctionRepDefPropAdvancedPanel)add.getPages()[2].getJPanel();
        assertEquals("upd_author", general.fld_procName.getText());
        assertEquals(2, params.tbl_columns.getRowCount());
        StandinFixture.onEdt(new Runnable()
        {
            public void run()
            {
                general.fld_functionRepDefName.setText("upd_author_rd");
                general.rb_request.doClick(0);
                general.fld_replProcName.setText("upd_author_rep");
                // The item is picked by its bundle text so it matches the combo entry. It is the
                // choice that must yield the send standby clause in the RCL.
                advanced.cbx_warmStandby.setSelectedItem(BundleManager.getString("FunctionRepDefRes", "PROP_STANDBY_COLUMNS"));
                // @id, the selected first row, is searchable; selecting @name shows its own state
                params.chk_searchable.doClick(0);
                params.tbl_columns.setRowSelectionInterval(1, 1);
            }
        });
        press(add, ConsoleDialogSupport.OK);
        t.join(10000);
        assertTrue(add.isClosed());

        SCItem rd = _console.findItem(path(folder), "upd_author_rd");
        assertTrue(rd instanceof FunctionRepDefContainer);
        _console.runCommand(107, rd);
        ConsoleDialogSupport props = dialog(FunctionRepDefProp.class, "upd_author_rd");
        assertTrue(((FunctionRepDefPropGeneralPanel)props.getPages()[0].getJPanel()).rb_request.isSelected());
        FunctionRepDefPropColumnPanel columns = (FunctionRepDefPropColumnPanel)props.getPages()[1].getJPanel();
        assertEquals(2, columns.tbl_columns.getRowCount());
        for (int i = 0; i < columns.tbl_columns.getRowCount(); i++)
            assertTrue(((RepDefParam)columns.tbl_columns.getRSMObjectRow(i)).isReplicated());
        // This is the state of the selected row. The RCL check below confirms that @id is the only
        // searchable parameter.
        assertTrue(columns.chk_searchable.isSelected());
        press(props, ConsoleDialogSupport.CANCEL);
        String rcl = ((FunctionRepDefContainer)rd).getFunctionRepDef().getRCLScript();
        assertTrue(rcl, rcl.contains("(@id int, @name varchar(40))")
            && rcl.contains("send standby replication definition parameters")
            && rcl.contains("searchable parameters (@id)"));

        t = _fx.runInBackground(106, rd);
        confirmDelete(t);
        assertNull(_console.findItem(path(folder), "upd_author_rd"));
    }

    /**
     * Job 8: a function replication definition made without send standby (here by RCL) reads
     * back, and its RCL has no send standby clause.
     */
    @Test
    public void functionRepDefWithoutStandbyGivesRCL() throws Exception
    {
        // The definition is made by RCL on the replication server, not through the dialog, so it
        // has no send standby clause.
        try (Connection c = _fx.connect("D_RS"); Statement s = c.createStatement())
        {
            s.execute("create applied function replication definition upd_author_ns with primary at D_ASE.pdb "
                + "with primary function named upd_author with replicate function named upd_author "
                + "(@id int, @name varchar(40))");
        }
        // The tree shows the RCL-made definition only after the environment is refreshed.
        StandinFixture.refreshDomain(_env);
        String[] folder = {"Stored Procedures", "upd_author", "Function Replication Definitions"};
        SCItem rd = _console.findItem(path(folder), "upd_author_ns");
        FunctionRepDef frd = ((FunctionRepDefContainer)rd).getFunctionRepDef();
        frd.loadFunctionRepDef();
        String rcl = frd.getRCLScript();
        assertTrue(rcl, rcl.contains("(@id int, @name varchar(40))"));
        assertFalse(rcl, rcl.contains("send standby"));

        // confirmDelete takes the drop command's thread and answers its delete dialog.
        confirmDelete(_fx.runInBackground(106, rd));
        assertNull(_console.findItem(path(folder), "upd_author_ns"));
    }
}
