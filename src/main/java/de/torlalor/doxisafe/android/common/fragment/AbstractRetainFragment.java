package de.torlalor.doxisafe.android.common.fragment;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.torlalor.doxisafe.android.common.command.base.MacroCommand;
import de.torlalor.doxisafe.android.common.fragment.dialog.ProgressDialogFragment;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.operation.BaseAsyncTask;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class AbstractRetainFragment extends Fragment {

	public static final String LOG_TAG = AbstractRetainFragment.class.getSimpleName();

	protected final MacroCommand macroCommand = new MacroCommand();

	protected ProgressDialogFragment dialog;
    
    /**
     * Set from onPause until onResume; while set, isUnlocked is false, so attaching a target runs
     * no commands.
     */
    private boolean quiting = false;
    
    private final Map<String, BaseAsyncTask> managedTasks = new HashMap<String, BaseAsyncTask>();

    /**
     * Retaining the instance keeps queued commands and managed tasks alive across configuration
     * changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // retain this fragment
        setRetainInstance(true);
    }

    /**
     * Executes all commands when attaching to a target fragment,
     * provided this fragment is unlocked.
     * 
     * {@inheritDoc}
     */
    @Override
    public void setTargetFragment(Fragment fragment, int requestCode) {
    	if (isUnlocked()) {
    		if (fragment != null) {
	    		Log.d(LOG_TAG, "Execute commands: " + macroCommand.size() + " directly");
	    		macroCommand.execute();
    		}
    	}
    }
    
    /**
     * Sets the quiting flag when the corresponding target activity 
     * gets paused.
     * 
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
    	super.onPause();
    	Log.d(LOG_TAG, "Enable saving state mechanism");
    	quiting = true;
    }
    
    /**
     * Executes all commands within the macro command when
     * the target activity resumes from pause. Resets the
     * quiting flag too.
     * 
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
    	super.onResume();
    	Log.d(LOG_TAG, "Disable saving state mechanism. And execute commands: " + macroCommand.size());
    	quiting = false;
    	// Runs the commands queued while paused, after the flag has been cleared.
    	macroCommand.execute();
    }    
    
    /**
     * Returns the opposite of the quiting flag.
     * <br><br>
     * Also checks the attachment to the corresponding target
     * activity.
     * 
     * @return true, when the flag is not set and the activity is not null, otherwise false. 
     */
    public boolean isUnlocked() {
    	return !quiting && getActivity() != null;
    }
    
	/**
	 * Returns null when no task is registered under the tag.
	 */
	public BaseAsyncTask findNotCompletedTaskByTag(String tag) {
		BaseAsyncTask task = null;
		if(managedTasks.containsKey(tag)) {
			task = managedTasks.get(tag);
		}
		
		return task;
	}
	
	@SuppressWarnings("unchecked")
	public void addTask(BaseAsyncTask task, String tag) {
		// A cancelled task under the same tag is replaced; a live one is kept and the new task is
		// ignored.
		if(managedTasks.containsKey(tag)) {
			if(managedTasks.get(tag).isCancelled() == true) {
				managedTasks.remove(tag);
			}
		}
		
		if(managedTasks.containsKey(tag) == false) {
			managedTasks.put(tag, task);
		}
	}
	
	@SuppressWarnings("unchecked")
	public void executeTask(String tag, Executor executor) {
		if(managedTasks.containsKey(tag)) {
			BaseAsyncTask task = managedTasks.get(tag);
			// An AsyncTask may execute only once; checking PENDING avoids IllegalStateException on
			// repeated calls.
			if(task.getStatus() == AsyncTask.Status.PENDING) {
				task.executeOnExecutor(executor);
			}
		}
		
	}
	
	@SuppressWarnings("unchecked")
	public boolean cancelTask(String tag) {
		// Always returns true, even when no task was registered under the tag.
		boolean taskCancelled = true;
		
		if(managedTasks.containsKey(tag)) {	
			BaseAsyncTask task = managedTasks.get(tag);
			if(task.isCancelled() == false) {
				task.cancel(true);
			}
			
			// Frees the tag so a later addTask can register a new task under it.
			managedTasks.remove(tag);
		}
		
		return taskCancelled;
	}
}
