/*
 * Holds the user and group stores and a two-element list of them for UserPreferences, which reads
 * across the list and writes only to the user store.
 */
package com.cv.media.lib.storage.sp;

import java.util.ArrayList;
import java.util.List;

public class UserPreferencesContext {

	private CipherTrayPreference groupPref;
	private CipherTrayPreference userPref;
	private List<CipherTrayPreference> preferences;

	public UserPreferencesContext(CipherTrayPreference groupPref, CipherTrayPreference userPref) {
		super();
		this.groupPref = groupPref;
		this.userPref = userPref;
		preferences = new ArrayList<CipherTrayPreference>(2);
		// The user store goes in first so that reads find user values before group values.
		preferences.add(userPref);
		preferences.add(groupPref);
	}
	
	public CipherTrayPreference getGroupPref() {
		return groupPref;
	}
	
	public List<CipherTrayPreference> getPreferences() {
		return preferences;
	}
	
	public CipherTrayPreference getUserPref() {
		return userPref;
	}

}
