package com.prilerio.umt.androidnative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class ANFeature {
	public static final String f_TemporaryImageName = "UMT_Gallery.jpg";

	private final char UNITY_SEND_MESSAGE_SEPARATOR = '*';

	private UMT_AndroidNative m_CoreInstance;
	private int m_FeatureCode;
	private String m_FeatureName;

	public ANFeature(int _FeatureCode, String _FeatureName) {
		m_CoreInstance = UMT_AndroidNative.Instance;

		m_FeatureCode = _FeatureCode;
		m_FeatureName = _FeatureName;
		m_CoreInstance.RegisterFeature(_FeatureCode, this);
	}

	public static String GetTemporaryImageLocation() {
		return String.format("", UMT_AndroidNative.Instance.GetContext().getApplicationInfo().dataDir,
				f_TemporaryImageName);
	}

	public static void startActivityForResultIfAny(
			UMT_AndroidNative core, Intent intent, int requestCode) {
		if (intent != null)
		{
			// Call current activity to start activity for result
			core.startActivityForResult(intent, requestCode);
		}
	}

	public static void startActivityIfAny(
			UMT_AndroidNative core, Intent intent) {
		if (intent != null)
		{
			// Call current activity to start activity
			core.startActivity(intent);
		}
	}

	public Activity GetActivity() {
		return m_CoreInstance.getActivity();
	}

	public Context GetContext() {
		return m_CoreInstance.GetContext();
	}

	public void RegisterPausableFeature() {
		m_CoreInstance.RegisterPausableFeature(this);
	}

	public void UnitySendMessage(String _MethodName, Object... _Args) {
		StringBuilder builder = new StringBuilder();
		builder.append(_Args[0].toString());

		for (int i = 1; i < _Args.length; i++) {
			builder.append(UNITY_SEND_MESSAGE_SEPARATOR);
			builder.append(_Args[i].toString());
		}

		m_CoreInstance.UnitySendMessage(_MethodName, builder.toString());
	}

	public boolean checkAndRequestPermission(String _Permission,
			int _RequestCode) {
		return m_CoreInstance.checkAndRequestPermission(_Permission,
				(m_FeatureCode * 100) + _RequestCode);
	}

	public String getPackageName() {
		return m_CoreInstance.getActivity().getPackageName();
	}

	public void startActivity(Intent _Intent) {
		startActivityIfAny(
				m_CoreInstance, _Intent);
	}

	public void startActivityForResult(Intent _Intent, int _RequestCode) {
		int requestCode = (m_FeatureCode * 100) + _RequestCode;
		startActivityForResultIfAny(
				m_CoreInstance, _Intent, requestCode);
	}

	public void onActivityResult(int _RequestCode, int _ResultCode,
			Intent _Intent) {

	}

	public void onPause() {

	}

	public void onRequestPermissionsResult(int _RequestCode,
			String[] _Permissions, int[] _GrantResults) {
	}

	public void onResume() {

	}
}
