package com.sybase.rsmplugin.sql;

import java.util.List;

/**
 * Interface describing a domain used to group multiple
 * Servers. For RS, a domain is called an environment.
 *
 * @see RSEnvironment
 */
public interface Domain {
	/**
	 * Preference key prefix of the domains
	 */
	public static final String	DOMAIN_KEY = "Domain";

	/**
	 * Returns the name of the Domain
	 * @return the name of the Domain
	 */
	public String getName();

	/**
	 * Returns a list of all servers for the Domain
	 * @return list of all servers for the Domain
	 */
	public List getServerNames();

	/**
	 * Returns true the server is part of the Domain or false otherwise
	 * @param server which is to be checked
   * @return true if is part of Domain false otherwise
	 */
	public boolean isPartofDomain(String server);

	/**
	 * Returns a list of the server keys
	 * @return a list of the server keys
	 */
	public List getServerKeys();

	/**
	 * Update the server connection resource table.
	 */
	public void save();

	/**
	 * Add the specified server into the Domain.
	 * @param ca connection attributes
	 */
	public void addServer(ConnAttributes ca);
	
	/**
	 * Removes the specified server from the Domain.
	 * @param serverKey string representing the server key to drop from Domain
	 */
	public void deleteServer(String serverKey);

	/**
	 * Returns true if the Domain is an environment, otherwise false
	 * @return boolean true if part of EnvironmentType, otherwise false
	 */
	public boolean isEnvironment();

	/**
	 * Returns true if the Domain is a Replication Monitoring Services domain.
	 */
	public boolean isRMS();
	
	/**
	 * Returns a string describing the Domain
	 * @return a string describing the Domain
	 */
	public String getDescription();

	/**
	 * Refreshes the Domain by updating the current connection of all servers
	 * connected to the Domain.
	 */
	public void refreshStatus();

	/**
	 * Returns the available servers that can be connected to using the
	 * connection provider. This may vary between Domain implementation
	 * @return a list of all the available servers
	 * @throws Exception failed to retrieve servers
	 */
	public List getAvailableServers() throws Exception;

  /**
   * Close the connections of the live servers in this environment except RMS
   */
  public void disconnect();

}
