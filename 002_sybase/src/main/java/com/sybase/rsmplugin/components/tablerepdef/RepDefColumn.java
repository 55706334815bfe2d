package com.sybase.rsmplugin.components.tablerepdef;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.DataServer;
import com.sybase.rsmplugin.components.table.Column;
import com.sybase.rsmplugin.sql.EnvDomain;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.RSMObjectRow;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * A column of a table replication definition. It wraps a Column object and
 * adds the replication settings of that column, such as whether it is
 * replicated, searchable or part of the primary key, and its replication
 * datatype.
 */
public class RepDefColumn
    implements
        RSMObjectRow,
        Cloneable
{
    //~ Instance fields -------------------------------------------------------

    /** Name of the table that this column belongs to. */
    private String _tableName;

    /** Name of the owner of the table that this column belongs to. */
    private String _tableOwner;

    /** Store replication. */
    private boolean _isReplicated;

    /** Store whether column is searchable. */
    private boolean _isSearchable;

    /** Flag whether column is primary key for this table. */
    private boolean _primaryKey = false;

    /** Name of column in replicate publication. */
    private String _replColName = "";

    /** column SO object. */
    private Column _column = null;

    /** Datatype of column on primary database. */
    private String _repdefDatatype = "";

    /** Repdef length of column on primary database. */
    private int _repdefLength = 0;

    /** Datatype of column on replicate database. */
    private String _publishedDatatype = "";

    /** Published length of column on replicate database. */
    private int _publishedLength = 0;

    /** Flag whether column is in row for replication. */
    private boolean _isInRow = false;

    /** Flag whether column is nullable (on the primary database). */
    private boolean _isNullable = false;

    /** Flag whether image should be replicated if changed. */
    private boolean _imageRepIfChanged = false;

    /** Row status. */
    private int _status = 0;

    /** Flag whether object was modified. */
    protected boolean _isModified = false;

    /** Domain. */
    private EnvDomain _domain = null;

    /** Number of columns that this object can hold. */
    private static final int COLUMN_COUNT = 4;

    //~ Constructors ----------------------------------------------------------

    /**
     * Creates a new RepDefColumn object.
     *
     * @param  repdefOwner  The owner of the table that this column belongs
     *                      to.
     * @param  tableName    Name of the table that this column belongs to.
     * @param  column       A Column class that will be included in this object.
     * @param  domain       The domain of this column.
     */
    public RepDefColumn(String repdefOwner,
                        String tableName,
                        Column column,
                        EnvDomain domain)
    {
        // The asserts document the rules: owner and table name must be non-empty, and column and
        // domain non-null. Assignment goes ahead either way.
        Dbg.wassert((repdefOwner != null) && (repdefOwner.length() > 0),
                    "Null or empty table owner parameter.");
        Dbg.wassert((tableName != null) && (tableName.length() > 0),
                    "Null or empty table name parameter.");
        Dbg.wassert(column != null, "Null column object parameter.");
        Dbg.wassert(domain != null, "Null domain parameter.");

        _tableName = tableName;
        _tableOwner = repdefOwner;
        _column = column;
        _domain = domain;
    } // end of RepDefColumn()

    //~ Methods ---------------------------------------------------------------

    /**
     * Clone this object, incluing the deep copy of Column object.
     *
     * @return  Clone of the RepDefColumn object with a deep copy of the column
     *          it references.
     */
    public Object clone()
    {
        // If cloning fails, the assert fires and null is returned.
        RepDefColumn newob = null;

        try
        {
            // The shallow copy from super.clone shares the strings, which is fine since strings
            // can't change. The Column is cloned next so edits to the copy don't reach the
            // original.
            newob = (RepDefColumn)super.clone();
            newob._column = (Column)_column.clone();
        } catch(CloneNotSupportedException ex)
        {
            Dbg.wassert(false, "Unexpected exception thrown.");
        } // end of try-catch

        return newob;
    } // end of clone()

    /**
     * Returns the domain of this column.
     *
     * @return  The domain used by this column.
     */
    public EnvDomain getDomain()
    {
        Dbg.wassert(_domain != null, "Null domain attribute.");

        return _domain;
    } // end of getDomain().

    /**
     * Reads the columns of a table from its data server and wraps each one in
     * a new, replicated RepDefColumn.
     *
     * @param   dataServerName  Name of the data server holding the table.
     * @param   databaseName    Name of the database holding the table.
     * @param   tableOwner      Owner of the table.
     * @param   tableName       Name of the table.
     * @param   domain          Domain that holds the information for this
     *                          table.
     *
     * @return  List of new columns for this table; empty if the data server
     *          is not found.
     *
     * @throws  SQLException
     */
    public static List getNewColumns(String dataServerName,
                                     String databaseName,
                                     String tableOwner,
                                     String tableName,
                                     EnvDomain domain)
        throws SQLException
    {
        // Builds default settings for each column of a table read from its data server. Returns an
        // empty list when the server is unknown; it is never null.
        List retVal = new ArrayList();

        // The data server is looked up through the semantic factory of this domain.
        DataServer dataServer = PluginSupport.getSemanticFactory(domain.getName())
        .getDataServer(dataServerName);
        if(dataServer != null)
        {
            for(ListIterator colIter =
                    dataServer.getColumns(databaseName, tableOwner, tableName)
                    .listIterator();
                colIter.hasNext();
                )
            {
                Column column = (Column)colIter.next();
                RepDefColumn tableColumn =
                    new RepDefColumn(tableOwner, tableName, column, domain);

                // Every new column starts out replicated.
                tableColumn.setReplicated(true);

                // Key columns are primary key and searchable.
                tableColumn.setPrimaryKey(column.isKey());
                // Searchable follows the key flag, just as primary key does, so by default the key
                // columns are the search columns.
                tableColumn.setSearchable(column.isKey());
                // The repdef type and length start as the column's own values from the primary
                // table.
                tableColumn.setRepDefDatatype(column.getDatatype());
                tableColumn.setRepDefLength(column.getLength());
                tableColumn.setRepIfChanged(column
                                            .isMarkedReplicateIfChanged());

                // Add this repDef column to the List of new columns to use in
                // the GUI.
                retVal.add(tableColumn);
            } // end for.
        } // end if(data server found)

        return retVal;
    }

    /**
     * @see  RSMObjectRow#getColumnCount()
     */
    public int getColumnCount()
    {
        // Four display columns: name, replicated, searchable and repdef datatype.
        return COLUMN_COUNT;
    }

    /**
     * @see  RSMObjectRow#getValueAt(int)
     */
    public Object getValueAt(int col)
    {
        // Any index outside 0 to 3 gives a single space, not null, so the grid shows an empty
        // cell.
        Object retVal = " ";

        switch(col)
        {
        // returns the column name.
        case 0:
            retVal = getColumnName();

            break;

        // returns whether this table is replicated.
        case 1:
            retVal = getIsReplicatedValue();

            break;

        // returns whether this table is searchable.
        case 2:
            retVal = getIsSearchableValue();

            break;

        // returns the columns data type.
        case 3:
            // Case 3 is last, so no break is needed.
            retVal = getFormattedRepDefDatatype();
        } // end of switch().

        return retVal;
    } // end of getValueAt()

    /**
     * Sets the value (which is not used in this table) at the particular
     * column.
     *
     * @param  value  Value to be set.
     * @param  col    Column number to set the value to.
     *
     * @see    RSMObjectRow#setValueAt(Object, int)
     */
    public void setValueAt(Object value, int col)
    {
    }

    /**
     * Returns the table name.
     *
     * @return  The name of the table.
     */
    public String getTableName()
    {
        return _tableName;
    }

    /**
     * Returns the table owner.
     *
     * @return  The table owner.
     */
    public String getTableOwner()
    {
        return _tableOwner;
    }

    /**
     * Returns whether this column is replicated.
     *
     * @return  Whether the column is replicated.
     */
    public boolean isReplicated()
    {
        return _isReplicated;
    } // end of isReplicated();

    /**
     * Returns the display text for the replicated flag.
     *
     * @return  String (Yes|No) depending if the column is replicated.
     */
    protected String getIsReplicatedValue()
    {
        // The Yes and No text comes from the ComponentRes bundle, so the shown text follows the
        // locale.
        if(isReplicated())
            return BundleManager.getString("ComponentRes", "DISP_YES_TEXT");
        else
            return BundleManager.getString("ComponentRes", "DISP_NO_TEXT");
    } 

    /**
     * Set whether the column is replicated in this replication definition.
     *
     * @param  isReplicated  Indicate whether column is replicated.
     */
    public void setReplicated(boolean isReplicated)
    {
        _isReplicated = isReplicated;
    } // end of setReplicated().

    /**
     * Returns if the column is searchable.
     *
     * @return  Whether column is searchable.
     */
    public boolean isSearchable()
    {
        return _isSearchable;
    } // end of isSearchable().

    /**
     * Returns the display text for the searchable flag.
     *
     * @return  String (Yes|No) depending if the column is searchable.
     */
    protected String getIsSearchableValue()
    {
        if(isSearchable())
            return BundleManager.getString("ComponentRes", "DISP_YES_TEXT");
        else
            return BundleManager.getString("ComponentRes", "DISP_NO_TEXT");
    } // end of getIsSearchableValue()

    /**
     * Change whether the column is searchable or not.
     *
     * @param  isSearchable  Set searchable to value.
     */
    public void setSearchable(boolean isSearchable)
    {
        _isSearchable = isSearchable;
    } // end of setSearchable.

    /**
     * Returns whether this column is primary key.
     *
     * @return  Whether column is primary key.
     */
    public boolean isPrimaryKey()
    {
        return _primaryKey;
    }

    /**
     * Change whether the column is primary key.
     *
     * @param  isPrimaryKey  Set primary var to value.
     */
    public void setPrimaryKey(boolean isPrimaryKey)
    {
        _primaryKey = isPrimaryKey;
    }

    /**
     * Returns the name of column in replicate publication.
     *
     * @return  The column name of the replicate.
     */
    public String getReplColName()
    {
        return _replColName;
    }

    /**
     * Change the name of column in replicate publication.
     *
     * @param  newColName  A String of the new column name in its replicate
     *                     definition.
     */
    public void setReplColName(String newColName)
    {
        _replColName = newColName;
    }

    /**
     * Return the name of the column that is stored in the ColumnSO object.
     *
     * @return  Column name in DB.
     */
    public String getColumnName()
    {
        return _column.getName();
    }

    /**
     * Returns the datatype of the underlying column.
     *
     * @return  The datatype of this object.
     */
    public String getColumnDatatype()
    {
        return _column.getDatatype();
    }

    /**
     * Return the length of this column as stored in the DB.
     *
     * @return  Length in # of characters.
     */
    public int getColumnLength()
    {
        return _column.getLength();
    }

    /**
     * Get the datatypeid of this column.
     *
     * @return  Datatype id.
     */
    public int getColDatatypeID()
    {
        return _column.getDatatypeID();
    }

    /**
     * Get the column id of this column.
     *
     * @return  Column id.
     */
    public int getColumnID()
    {
        return _column.getColumnID();
    }

    /**
     * Return the formatted data type of the underlying column.
     *
     * @return  Formatted datatype of the column.
     */
    public String getFormattedColumnDatatype()
    {
        return _column.getFormattedDatatype();
    }

    /**
     * set and get methods of _repdefDatatype Returns the datatype of this
     * column.
     *
     * @return  Repdef datatype.
     */
    public String getRepDefDatatype()
    {
        return _repdefDatatype;
    }

    /**
     * Sets the datatype of column referred to by this object.
     *
     * @param  datatype  New datatype.
     */
    public void setRepDefDatatype(String datatype)
    {
        _repdefDatatype = datatype;
    }

    /**
     * set and get methods of _repdefLength Returns the length of this column.
     *
     * @return  The length (in # of characters) of this column.
     */
    public int getRepDefLength()
    {
        return _repdefLength;
    }

    /**
     * Sets the length of this column referred to by this object.
     *
     * @param  length  The new length of the column.
     */
    public void setRepDefLength(int length)
    {
        _repdefLength = length;
    }

    /**
     * Returns the repdef datatype, with the length for variable length types.
     *
     * @return  Formatted repdef datatype.
     */
    public String getFormattedRepDefDatatype()
    {
        String retVal;

        // A length is added only for variable-length types. For example, varchar with length 30
        // gives "varchar(30)", while int stays "int".
        if((Column.isVariableLengthDatatype(getRepDefDatatype()) == false))
            retVal = getRepDefDatatype();
        else
            retVal =
                getRepDefDatatype()
                + "("
                + String.valueOf(getRepDefLength())
                + ")";

        return retVal;
    } // end getFormattedRepDefDatatype().

    /**
     * Return the datatype of the column as represented in the replicate.
     *
     * @return  Published datatype.
     */
    public String getPublishedDatatype()
    {
        return _publishedDatatype;
    }

    /** Set the datatype of the column as represented in the replicate. */
    public void setPublishedDatatype(String publishedDatatype)
    {
        _publishedDatatype = publishedDatatype;
    }

    /**
     * Get the length of the column as stored in the replicate.
     *
     * @return  The length of the published column.
     */
    public int getPublishedLength()
    {
        return _publishedLength;
    }

    /** Sets the length of the column as stored in the replicate. */
    public void setPublishedLength(int length)
    {
        _publishedLength = length;
    }

    /**
     * Gets the formatted type of the published column.
     *
     * @return  Data type, with the length for variable length types.
     */
    public String getFormattedPublishedDatatype()
    {
        String retVal;

        // The same rule applies to the published type. For example, char with length 10 gives
        // "char(10)".
        if((Column.isVariableLengthDatatype(getPublishedDatatype())
            == false))
            retVal = getPublishedDatatype();
        else
            retVal =
                getPublishedDatatype()
                + "("
                + getPublishedLength()
                + ")";

        return retVal;
    } // getformattedpublisheddatatype()

    /**
     * Sets whether the column is included in a row.
     *
     * @param  inRow  inrow.
     */
    public void setInRow(boolean inRow)
    {
        _isInRow = inRow;
    }

    /**
     * Gets whether the column is included in a row.
     *
     * @return  whether in row.
     */
    public boolean getInRow()
    {
        return _isInRow;
    }

    /**
     * Sets whether the column is nullable.
     *
     * @param  isNullable  isnullable.
     */
    public void setIsNullable(boolean isNullable)
    {
        _isNullable = isNullable;
    }

    /**
     * Gets whether the column is nullable.
     *
     * @return  isNullable.
     */
    public boolean getIsNullable()
    {
        return _isNullable;
    }

    /**
     * Returns whether the column is replicated if modified.
     *
     * @return  Whether or not to replicate if modified.
     */
    public boolean isRepIfChanged()
    {
        return _imageRepIfChanged;
    }

    /** Set whether the column is included in replication if modified. */
    public void setRepIfChanged(boolean imageRepIfChanged)
    {
        _imageRepIfChanged = imageRepIfChanged;
    }

    /**
     * Get the status of this row.
     *
     * @return  The row status.
     */
    public int getStatus()
    {
        return _status;
    }

    /** Set the status. */
    public void setStatus(int status)
    {
        _status = status;
    }

    /** Extended type; always empty. */
    public String getExtendedType()
    {
        // Extended type is not tracked for repdef columns.
        return "";
    }
} // end of RepDefColumn
