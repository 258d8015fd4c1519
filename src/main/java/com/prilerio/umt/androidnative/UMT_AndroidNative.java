/*
 * Adds a UI-less fragment to the Unity activity so native features can get activity results,
 * permission answers and pause and resume events through it. Init must run first: it sets the
 * static Instance and commits the fragment at once. Features register under a numeric code for
 * results, or as pausable for lifecycle events. UnitySendMessage addresses the game object named
 * by the tag constant.
 */
package com.prilerio.umt.androidnative;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

public class UMT_AndroidNative extends Fragment {
	private static final String UNITY_GAME_OBJECT = "UMT_AndroidNative";

	public static UMT_AndroidNative Instance;

	private final SparseArray<ANFeature> m_Features = new SparseArray<>();
	private final ArrayList<ANFeature> m_PausableFeatures = new ArrayList<>();

	public static void Init(Activity _Activity) {
		Instance = new UMT_AndroidNative();
		_Activity.getFragmentManager().beginTransaction().add(Instance, UNITY_GAME_OBJECT).commitNow();
	}

	public Context GetContext() {
		return getActivity();
	}

	public void RegisterFeature(int _FeatureCode, ANFeature _Feature) {
		m_Features.put(_FeatureCode, _Feature);
	}

	public void RegisterPausableFeature(ANFeature _Feature) {
		m_PausableFeatures.add(_Feature);
	}

	/**
	 * Returns true only when the permission is already held; otherwise it asks through this
	 * fragment, so the answer comes to onRequestPermissionsResult below, and returns false.
	 */
	public boolean checkAndRequestPermission(String _Permission, int _RequestCode) {
		if (getActivity().checkSelfPermission(_Permission) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		requestPermissions(new String[] { _Permission }, _RequestCode);
		return false;
	}

	public void UnitySendMessage(String _MethodName, String _Message) {
		UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, _MethodName, _Message);
	}

	@Override
	public void onActivityResult(int _RequestCode, int _ResultCode, Intent _Intent) {
		// The hundreds carry the registered feature code and the remainder the feature's own code:
		// 305 goes to feature 3 as code 5.
		m_Features.get(_RequestCode / 100).onActivityResult(_RequestCode % 100, _ResultCode, _Intent);
	}

	@Override
	public void onRequestPermissionsResult(int _RequestCode, String[] _Permissions, int[] _GrantResults) {
		m_Features.get(_RequestCode / 100).onRequestPermissionsResult(_RequestCode % 100, _Permissions, _GrantResults);
	}

	@Override
	public void onPause() {
		super.onPause();
		for (ANFeature feature : m_PausableFeatures) {
			feature.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		for (ANFeature feature : m_PausableFeatures) {
			feature.onResume();
		}
	}
}
