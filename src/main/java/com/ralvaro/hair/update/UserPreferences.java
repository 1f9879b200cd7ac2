/*
 * Keeps the signed-in user's profile, session key, one-time flags, server addresses and recent
 * search keywords in the default shared preferences, with every key read from a string resource.
 * The instance from getInstance needs init with a context before any other call. init sets the
 * context, the preferences and the single Editor that each setter writes through and then commits.
 * Recent keywords are also cached in a list that is loaded once from stored JSON.
 */
package com.ralvaro.hair.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralvaro.hair.DeviceInfo;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.UpdateUserWithAliasRequest;
import com.ralvaro.hair.api.UserBasicInfoBean;
import com.ralvaro.hair.api.UserDetailInfoBean;
import com.ralvaro.hair.http.HttpClient;
import com.ralvaro.hair.task.RequestJob;
import com.ralvaro.hair.task.TaskExecutor;

import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

public class UserPreferences {

	/**
	 * Created lazily by getInstance without locking; it cannot be used until init has run.
	 */
	private static UserPreferences instance;

	private Context context;

	private SharedPreferences preferences;

	/**
	 * One Editor, created in init and reused by every writer; each writer commits right after its
	 * own puts.
	 */
	private Editor editor;

	private int versionCode;

	public static UserPreferences getInstance() {
		if (instance == null) {
			instance = new UserPreferences();
		}
		return instance;
	}
	
	public void setSkinType(int type){
		editor.putInt(context.getString(R.string.pref_skintype),type );
		editor.commit();
	}

	public void init(Context ctx) {
		// A null ctx keeps the context from an earlier init. On the first call ctx must not be
		// null, because the context is used right after this check.
		if (ctx != null) {
			context = ctx.getApplicationContext();
		}
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();

		final PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (Exception e) {
			// A failed package lookup leaves versionCode at 0 instead of throwing.
			versionCode = 0;
		}
	}

	/**
	 * Writes the basic profile in one commit: uid and region id as longs, skin type and role as
	 * ints, the rest as strings.
	 */
	public void saveBasicInfo(final UserBasicInfoBean ubi) {
		editor.putString(context.getString(R.string.pref_org_avatarurl),
				ubi.getOrgAvatarURL());
		editor.putString(context.getString(R.string.pref_avatarurl),
				ubi.getAvatarURL());
		editor.putLong(context.getString(R.string.pref_uid), ubi.getUID());
		editor.putLong(context.getString(R.string.pref_region_id),
				ubi.getRegionId());
		editor.putString(context.getString(R.string.pref_username),
				ubi.getUserName());
		editor.putInt(context.getString(R.string.pref_skintype),
				ubi.getSkinType());
		editor.putString(context.getString(R.string.pref_ages), ubi.getAges());
		editor.putInt(context.getString(R.string.pref_role), ubi.getRole());
		editor.commit();
	}

	/**
	 * Writes every field that saveBasicInfo writes, plus credit, contact, phone and address, in
	 * one commit.
	 */
	public void saveDetailInfo(final UserDetailInfoBean udi) {
		editor.putString(context.getString(R.string.pref_org_avatarurl),
				udi.getOrgAvatarURL());
		editor.putString(context.getString(R.string.pref_avatarurl),
				udi.getAvatarURL());
		editor.putLong(context.getString(R.string.pref_uid), udi.getUID());
		editor.putLong(context.getString(R.string.pref_region_id),
				udi.getRegionId());
		editor.putString(context.getString(R.string.pref_username),
				udi.getUserName());
		editor.putInt(context.getString(R.string.pref_skintype),
				udi.getSkinType());
		editor.putString(context.getString(R.string.pref_ages), udi.getAges());
		editor.putInt(context.getString(R.string.pref_role), udi.getRole());
		editor.putInt(context.getString(R.string.pref_credit), udi.getCredit());
		editor.putString(context.getString(R.string.pref_contact),
				udi.getContact());
		editor.putString(context.getString(R.string.pref_phone),
				udi.getContactPhone());
		editor.putString(context.getString(R.string.pref_address),
				udi.getAddress());
		// A null or empty session key leaves the stored key untouched instead of erasing it.
		if(!TextUtils.isEmpty(udi.getSessionKey())){
			editor.putString(context.getString(R.string.pref_session_key), udi.getSessionKey());
		}
		editor.commit();
	}

	public void setAges(String ages) {
		editor.putString(context.getString(R.string.pref_ages), ages);
		editor.commit();
	}
	
	public synchronized void setUploadUserPic(final int uid) {
		editor.putInt(context.getString(R.string.pref_upload_user_pic), uid).commit();
	}
	
	public void setBannedVersion(String bannedVersion){
		editor.putString(context.getString(R.string.pref_banned_version), bannedVersion);
		editor.commit();
	}
	
	public boolean hasLoginShown(){
		return preferences.getBoolean(context.getString(R.string.pref_has_login_shown), false);
	}
	public void setLoginShown(){
		editor.putBoolean(context.getString(R.string.pref_has_login_shown), true);
		editor.commit();
	} 
	
	/**
	 * Stores the JSON string as given, without parsing it. The getter returns "" if nothing was
	 * ever set, and the asset server address works the same way.
	 */
	public void setHttpServiceAddress(String jsonString) {
		editor.putString(context.getString(R.string.pref_http_service_address),
				jsonString).commit();
	}
	
	public void setAssetServerAddress(String jsonString){
		editor.putString(context.getString(R.string.pref_asset_server_address), jsonString).commit();
	}

	public boolean hasSkinShown(){
		return preferences.getBoolean(context.getString(R.string.pref_has_skin_shown), false);
	}
	public void setSkinShown(){
		editor.putBoolean(context.getString(R.string.pref_has_skin_shown), true);
		editor.commit();
	} 
	
	// ------------- Recent Search Keywords -------------
	private LinkedList<String> keywords = null;
	
	/**
	 * Parses the stored JSON array only when the list is still null. Later calls reuse the list in
	 * memory, which addKeyword and clearKeywords keep in step with the stored value.
	 */
	private void loadKeywords() {
		if (keywords == null) {
			keywords = new LinkedList<String>();
			final String json = preferences.getString(context
					.getString(R.string.pref_keywords), "");
			// A missing or empty stored value leaves the list empty.
			if (!TextUtils.isEmpty(json)) {
				keywords.addAll(JSON.parseArray(json, String.class));
			}
		}
	}

	/**
	 * Keeps at most five keywords, newest first, and skips duplicates. With [e, d, c, b, a]
	 * stored, adding "f" gives [f, e, d, c, b] and drops "a". Adding "c" changes nothing and
	 * writes nothing, so a repeated keyword keeps its old place.
	 */
	public synchronized void addKeyword(final String keyword) {
		loadKeywords();

		if (!keywords.contains(keyword)) {
			keywords.addFirst(keyword);
			if (keywords.size() > 5) {
				try {
					keywords.removeLast();
				} catch(NoSuchElementException e) {
					e.printStackTrace();					
				}
			}
			// After every change the whole list is rewritten as one JSON array.
			final String json = JSON.toJSONString(keywords);
			editor.putString(context.getString(R.string.pref_keywords), json);
			editor.commit();
		}
	}
	//对话框是否显示过设置了年龄的Preference的标志
	public boolean hasAgeShown() {
		return preferences.getBoolean(context.getString(R.string.pref_has_age_shown), false);

	}
	public void setAgeShown() {
		editor.putBoolean(context.getString(R.string.pref_has_age_shown), true);
		editor.commit();
	}

	public boolean hasSessionKey() {
		// True only when a non-empty session key is stored.
		return !TextUtils.isEmpty(getSessionKey());
	}

	// ===============================================
	// ---------------- Getter Methods ---------------
	// ===============================================

	public String getSessionKey() {
		// Returns null, not "", when no key is stored, unlike the other string getters.
		return preferences.getString(
				context.getString(R.string.pref_session_key), null);
	}
	
	public String getOrgAvatarUrl() {
		return preferences.getString(context
				.getString(R.string.pref_org_avatarurl), "");
	}

	public String getAvatarUrl() {
		return preferences.getString(
				context.getString(R.string.pref_avatarurl), "");
	}

	public long getUid() {
		return preferences.getLong(context.getString(R.string.pref_uid), 0);
	}
	
	public long getRegionId(){
		return preferences.getLong(context.getString(R.string.pref_region_id), 0);
	}

	public String getUserName() {
		return preferences.getString(
				context.getString(R.string.pref_username), "");
	}

	public String getAges() {
		return preferences.getString(context.getString(R.string.pref_ages), "");
	}


	public int getSkinType() {
		// Returns -1 when no skin type is stored, where role, credit, uid and region id default to
		// 0.
		return preferences.getInt(
				context.getString(R.string.pref_skintype), -1);
	}

	/**
	 * The stored user's role, 1 for a hair stylist.
	 */
	public int getRole() {
		return preferences.getInt(context.getString(R.string.pref_role), 0);
	}

	/**
	 * The stored user's points.
	 */
	public int getCredit() {
		return preferences.getInt(context.getString(R.string.pref_credit), 0);
	}

	/**
	 * Rebuilds a bean from the stored values through the getters, so absent fields come back as
	 * the getters' defaults, such as "" and -1.
	 */
	public UserBasicInfoBean getBasicInfo() {
		final UserBasicInfoBean ubi = new UserBasicInfoBean();
		ubi.setOrgAvatarURL(getOrgAvatarUrl());
		ubi.setAvatarURL(getAvatarUrl());
		ubi.setUID(getUid());
		ubi.setRegionId(getRegionId());
		ubi.setUserName(getUserName());
		ubi.setAges(getAges());
		ubi.setSkinType(getSkinType());
		return ubi;
	}

	// ===============================================
	// ------------- Public Methods ------------------
	// ===============================================

	public void clearUserInfo() {
		// Removes identity, contact, session, role and credit in one commit. Skin type, ages, the
		// shown flags, keywords, banned version and server addresses stay stored.
		editor.remove(context.getString(R.string.pref_avatarurl));
		editor.remove(context.getString(R.string.pref_org_avatarurl));
		editor.remove(context.getString(R.string.pref_uid));
		editor.remove(context.getString(R.string.pref_username));
		editor.remove(context.getString(R.string.pref_region_id));
		editor.remove(context.getString(R.string.pref_contact));
		editor.remove(context.getString(R.string.pref_phone));
		editor.remove(context.getString(R.string.pref_address));
		editor.remove(context.getString(R.string.pref_session_key));
		editor.remove(context.getString(R.string.pref_role));
		editor.remove(context.getString(R.string.pref_credit));
		editor.commit();
	}

	public String getBannedVersion() {
		return preferences.getString(context.getString(R.string.pref_banned_version), "");
	}
	public String getHttpServiceAddress() {
		return preferences.getString(context.getString(R.string.pref_http_service_address),"");
	}
	public String getAssetServerAddress(){
		return preferences.getString(context.getString(R.string.pref_asset_server_address), "");
	}

	// ===============================================
	// -------------- HTTP Methods -------------------
	// ===============================================

	public void updateUserWithAlias() {
		// Clears before the request is even queued, so hasSessionKey is false from here on,
		// whatever the request returns.
		clearUserInfo();



		final HttpClient client = HttpClient.getInstance(context);
		final UpdateUserWithAliasRequest request = new UpdateUserWithAliasRequest.Builder().create();
		TaskExecutor exec = TaskExecutor.getInstance();
		// Runs asynchronously as a RequestJob on the shared executor, so this method returns at
		// once.
		exec.execute(new RequestJob(new UpdateUserTask(this, client, request)));
	}

	// ===============================================
	// --------------- Other Methods -----------------
	// ===============================================

	public synchronized int getVersionCode() {
		return versionCode;
	}

	public synchronized String getDeviceId() {
		return DeviceInfo.getUdid(context);
	}

	public synchronized List<String> getKeywords() {
		loadKeywords();
		// Returns the cached list itself, so callers see later additions and clears. Any change a
		// caller makes goes straight into the cache without being saved.
		return keywords;
	}

	public synchronized void clearKeywords() {
		// Removes the stored value and empties the list in memory. The list stays non-null, so
		// loadKeywords does not parse again.
		editor.remove(context.getString(R.string.pref_keywords));
		if (keywords != null) {
			keywords.clear();
		}
		editor.commit();
	}
}
