package com.sybase.rsmplugin.components;

/**
 * Provides constants and utility methods that assist the UI components related to
 * the security advanced options properties.  The support is currently limited to 
 * what is supported but RSM only.
 * 
 */
public class ExternalSecurity {

    /**
     * Advanced security options property.
     */
    public final static String SEC_OPTIONS = "sec_options";

    /**
     * Message confidentiality option.
     */
    public final static String MSG_CONFIDENTIALITY = "msg_confidentiality";

    /**
     * Message integrity option.
     */
    public final static String MSG_INTEGRITY = "msg_integrity";

    /**
     * Message origin check option.
     */
    public final static String MSG_ORIGIN_CHECK = "msg_origin_check";

    /**
     * Message replay detection option.
     */
    public final static String MSG_REPLAY_DETECTION = "msg_replay_detection";
    
    /**
     * Message sequence check option.
     */
    public final static String MSG_SEQUENCE_CHECK = "msg_sequence_check";
    
    /**
     * Mutual authentication option.
     */
    public final static String MUTUAL_AUTH = "mutual_auth";
    
    /**
     * The security mechanism avanced property.
     */
    public final static String SECURITY_MECHANISM = "security_mechanism";
    
    /**
     * The uniefied login option.
     */
    public final static String UNIFIED_LOGIN = "unified_login";
    
    /**
     * The use of seurity services property.
     */
    public final static String USE_SECURITY_SERVICES = "use_security_services";
    
    /**
     * Not required option.
     */
    public static final String NOT_REQUIRED = "not_required";
    
    /**
     * Required option.
     */
    public static final String REQUIRED = "required";
    
    /** 
     * Valid options.
     */
    public static final String OPTIONS = REQUIRED + ", " + NOT_REQUIRED;
    
    /**
     * Default option.
     */
    public static final String DEF_OPTION = NOT_REQUIRED;
    
    /**
     * Return an array containing all of the external security properties
     * and UI representable secuity options _named_
     * values.  For each option the option's name and the encoded
     * parameter will be returned.
     * 
     * @param secOptions the security options encoded as a bit mask.
     * 
     * @return a multidimensional array contining the security options and
     *         their values.  The following order of options is user:
     *         <br>uniefied login, mutual auth, message confidentiality, message integrity,
     *         <br>message origin check, message replay detection, message sequence check
     */
    public static String[][] getOptions(int secOptions) {
        // Seven options map to the low seven bits of the mask; bit i sets options[i]. Higher bits
        // are ignored, so a mask of 0 yields all not_required.
        final int OPTS = 7;
        String[][] options = new String[OPTS][2];
        // The starting value is never read; the loop below resets index to 0.
        int index = 1;
        // The order of these names must match bit positions: unified login is bit 0, sequence
        // check bit 6. Reordering changes which flag each bit reports.
        options[0][0] = UNIFIED_LOGIN;
        options[1][0] = MUTUAL_AUTH;
        options[2][0] = MSG_CONFIDENTIALITY;
        options[3][0] = MSG_INTEGRITY;
        options[4][0] = MSG_ORIGIN_CHECK;
        options[5][0] = MSG_REPLAY_DETECTION;
        options[6][0] = MSG_SEQUENCE_CHECK;
        for (index = 0; index < OPTS; index++) {
            // Example: secOptions 5 (binary 101) marks unified login and message confidentiality
            // required and the other five not_required.
            options[index][1] = ((secOptions >> index) & 1) == 1 ? REQUIRED : NOT_REQUIRED;
        }
        return options;
    }

}
