package com.sybase.rsmplugin.components.rsthread;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.RMItem;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.queue.QueueItem;
import com.sybase.rsmplugin.components.queue.RSQueue;

/**
 * SQT threads detail item.
 */
public class SQTDetailItem extends RSThreadDetailItem implements RMItem {
    private static final String _classId = "rsthread.SQTDetailItem";

    /**
     * Constructor
     * 
     * @param list
     *            the column data
     * @param domainName
     *            the domain name
     * @param repName
     *            the rep server name
     * @param parent
     *            the parent object.
     */
    public SQTDetailItem(String list[], String domainName, String repName, BaseContainer parent) {
        super(list, domainName, repName, parent);
    }

    /**
     * Retrieves the package and class name for the item.
     * 
     * @return The package and class name.
     */
    public String getPkgAndClass() {
        return _classId;
    }

    /**
     * Creates a related item.
     * 
     * @return the related item.
     */
    protected RMItem createRelatedItem() {
        SemanticFactory factory = PluginSupport.getSemanticFactory(getDomainName());
        RMItem relatedItem = null;

        String queueInfo = getColumns()[2];// The queue info starts with [ID:SEGMENTNUM] or [ID]
        String[] temp;
        if (null != queueInfo && queueInfo.length() > 0 && (temp = queueInfo.split("\\s+")).length >= 2 && temp.length <= 3) {
            String qroIdStr;

            int idx = ((String)temp[0]).indexOf(':');
            int qroId;
            int segNum;
            // With no colon the whole first token is the id, for example "101" gives id 101 and
            // segment 0.
            if (idx >= 0) {
                qroId = Integer.parseInt(((String)temp[0]).trim().substring(0, idx));
                segNum = Integer.parseInt(((String)temp[0]).trim().substring(idx + 1));
            } else {
                // A non-numeric id throws NumberFormatException, which is not caught here.
                qroId = Integer.parseInt(((String)temp[0]).trim());
                segNum = 0;
            }
            // With 3 tokens the middle one is skipped and the last is taken as the queue label.
            qroIdStr = (temp.length == 2) ? temp[1] : temp[2];
            RSQueue q = factory.getQueue(qroIdStr, qroId, segNum, getRepServer());
            relatedItem = new QueueItem(q, getParent());

        }
        return relatedItem;
    }
}
