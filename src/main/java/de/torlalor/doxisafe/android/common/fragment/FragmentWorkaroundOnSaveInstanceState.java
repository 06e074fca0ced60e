package de.torlalor.doxisafe.android.common.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * An abstract Fragment which has the workaround for onSaveInstanceState bugs 19917, 19211:
 * it always stores a marker entry in the saved state bundle.
 */     
public abstract class FragmentWorkaroundOnSaveInstanceState extends Fragment{ 
	  private static final String WORKAROUND_FOR_BUG_19917_KEY = "WORKAROUND_FOR_BUG_19917_19211_KEY";
	  private static final String WORKAROUND_FOR_BUG_19917_VALUE = "WORKAROUND_FOR_BUG_19917_19211_VALUE";
	  /**
	   * The marker is written before delegating to super, so outState always holds at least this
	   * one entry.
	   */
	  public void onSaveInstanceState(Bundle outState) {
	      outState.putString(WORKAROUND_FOR_BUG_19917_KEY, 
	            WORKAROUND_FOR_BUG_19917_VALUE);
	      super.onSaveInstanceState(outState);
	  }
}
