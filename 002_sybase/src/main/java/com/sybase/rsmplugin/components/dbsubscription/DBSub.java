package com.sybase.rsmplugin.components.dbsubscription;

import com.sybase.rsmplugin.components.BaseSemantic;

import java.sql.SQLException;
import java.util.List;

/**
 * Interface to database subscriptions.
 */
public interface DBSub extends BaseSemantic {
    /**
     * @return Returns the replicate data server and database.
     */
    String getRDSDB();

    /**
     * @return Returns the primary data server and database.
     */
    String getPDSDB();

    /**
     * @return Returns the subscription name.
     */
    String getName();

    /**
     * @return Returns the database replication definition name.
     */
    String getRepDefName();

    /**
     * Sets the replicate status.
     *
     * @param status The replicate status.
     */
    void setReplicateStatus(String status);

    /**
     * @return Returns the replicate status.
     */
    String getReplicateStatus();

    /**
     * @return Returns the primary status.
     */
    String getPrimaryStatus();

    /**
     * @return Returns the bulk subscription method.
     */
    String getbulkMethod();

    /**
     * Sets the bulk subscription method.
     *
     * @param method The bulk subscription method.
     */
    void setbulkMethod(String method);

    /**
     * @return Returns the truncate table setting.
     */
    String getTruncateTable();

    /**
     * Sets the truncate table setting.
     *
     * @param truncateTable The truncate table setting.
     */
    void setTruncateTable(String truncateTable);

    /**
     * @return Returns the use dump marker setting.
     */
    String getUseDumpMarkerCommand();

    /**
     * Sets the use dump marker setting.
     *
     * @param command The use dump marker setting.
     */
    void setUseDumpMarkerCommand(String command);

    /**
     * @return Returns true if the subscription is active, else false.
     */
    boolean isActive();

    /**
     * @return True if the subscription is defined; otherwise, false.
     */
    boolean isDefined();

    /**
     * @return True if the subscription is valid, else false.
     */
    boolean isValid();

    /**
     * Deletes the selected subscriptions.
     *
     * @param dbsubs a list of subscriptions.
     * @param force whether to force the deletion.
     */
    void delete(List dbsubs, boolean force);

    /**
     * Activates the subscriptions.
     *
     * @param dbsubs a list of subscriptions.
     */
    void activate(List dbsubs);

    /**
     * Validates the subscriptions.
     *
     * @param dbsubs a list of subscriptions.
     */
    void validate(List dbsubs);

    /**
     * Sets the subscription state
     *
     * @param state The subscription's state value.
     */
    void setState(int state);


    /**
     * Create the subscription.
     *
     * @throws SQLException if the subscription cannot be created.
     */
    void create() throws SQLException;

}
