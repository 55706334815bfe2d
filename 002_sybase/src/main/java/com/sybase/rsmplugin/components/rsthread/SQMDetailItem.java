package com.sybase.rsmplugin.components.rsthread;

import com.sybase.rsmplugin.PluginSupport;
import com.sybase.rsmplugin.components.BaseContainer;
import com.sybase.rsmplugin.components.RMItem;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.queue.QueueItem;
import com.sybase.rsmplugin.components.queue.RSQueue;

/**
 * SQM threads detail item.
 */
public class SQMDetailItem extends RSThreadDetailItem implements RMItem {
    private static final String _classId = "rsthread.SQMDetailItem";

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
    public SQMDetailItem(String list[], String domainName, String repName, BaseContainer parent) {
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

        // Column 2 holds the queue text; the parsing below is the same as the queue case in
        // RSThreadItem.
        String queueInfo = getColumns()[2];// The queue info starts with [ID:SEGMENTNUM]
        String[] temp;
        if (null != queueInfo && queueInfo.length() > 0 && (temp = queueInfo.split("\\s+")).length >= 2 && temp.length <= 3) {
            String qroIdStr;

            int idx = ((String)temp[0]).indexOf(':');
            // SQM text without a colon gives no related item, unlike SQT, which defaults the
            // segment to 0.
            if (idx >= 0) {
                // For example "101:1" gives queue id 101 and segment 1; non-numeric parts throw
                // NumberFormatException.
                int qroId = Integer.parseInt(((String)temp[0]).trim().substring(0, idx));
                int segNum = Integer.parseInt(((String)temp[0]).trim().substring(idx + 1));
                // With 3 tokens the middle one is skipped and the last is taken as the queue
                // label.
                qroIdStr = (temp.length == 2) ? temp[1] : temp[2];
                RSQueue q = factory.getQueue(qroIdStr, qroId, segNum, getRepServer());
                relatedItem = new QueueItem(q, getParent());
            }
        }
        return relatedItem;
    }
}
