/*
 * Holds the state for browsing transactions and their folders, and syncs it between a local
 * database and the Doxigate server. Each load swaps the database query feeding a MediatorLiveData
 * and then starts a remote request. Remote results are written to the database on a background
 * thread, where new rows are inserted, known rows keep their local fields and missing rows are
 * deleted. networkState is handed to the server calls and is also posted here. folderTree is a
 * navigation stack whose first entry is the opened transaction and whose last entry is the opened
 * folder. getTransactions, getOpenedFolderLiveData, getOpenedFolderContent and getNetworkState
 * create their LiveData lazily, so they must run before the matching load methods use them.
 */
package com.selveza.gobmobile.doxigate;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveza.gobmobile.doxigate.database.DoxigateDatabase;
import com.selveza.gobmobile.doxigate.database.dao.DoxigateFolderDao;
import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;
import com.selveza.gobmobile.doxigate.server.Doxigate;
import com.selveza.gobmobile.doxigate.server.DoxigateFolderListener;
import com.selveza.gobmobile.doxigate.server.DoxigateSearchListener;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoxigateViewModel extends AndroidViewModel {
  /**
   * Also passed into the Doxigate search and list calls, which receive it along with the listener.
   */
  private MutableLiveData<NetworkState> networkState;
  /**
   * The path from the transaction (index 0) to the folder currently shown (last index). An empty
   * list means the transaction list is shown.
   */
  private MutableLiveData<List<DoxigateFolder>> folderTree;

  private MediatorLiveData<List<DoxigateFolder>> transactions;
  private MediatorLiveData<List<DoxigateFolder>> openedFolderContent;
  private MediatorLiveData<DoxigateFolder> openedFolder;

  /**
   * The database queries currently attached to the mediators. They are kept so a reload can detach
   * them first, leaving a single source per mediator.
   */
  private LiveData<DoxigateFolder> sourceOpenedFolder;
  private LiveData<List<DoxigateFolder>> sourceOpenedFolderContent;
  private LiveData<List<DoxigateFolder>> sourceTransactions;

  /**
   * First visible row per folder id, consumed once by restoreScrollPosition.
   */
  private HashMap<String, Integer> scrollPositionsForFolders = new HashMap<>();
  /**
   * Row position for the transaction list, where 0 means nothing to restore.
   */
  Integer scrollPositionForTransactions = 0;

  public DoxigateViewModel(Application application) {
    super(application);
  }

  MutableLiveData<NetworkState> getNetworkState() {
    if (networkState == null) {
      networkState = new MutableLiveData<>();
    }

    return networkState;
  }

  MutableLiveData<List<DoxigateFolder>> getTransactions() {
    if (transactions == null) {
      transactions = new MediatorLiveData<>();
    }

    return transactions;
  }

  MediatorLiveData<List<DoxigateFolder>> getOpenedFolderContent() {
    if (openedFolderContent == null) {
      openedFolderContent = new MediatorLiveData<>();
    }

    return openedFolderContent;
  }

  MediatorLiveData<DoxigateFolder> getOpenedFolderLiveData() {
    if (openedFolder == null) {
      openedFolder = new MediatorLiveData<>();
    }

    return openedFolder;
  }

  /**
   * Swaps the transactions source only if getTransactions has already created the mediator, then
   * always refreshes from the server.
   */
  void loadLocalTransactions(Context context) {
    DoxigateFolderDao folderDao = DoxigateDatabase.getInstance(context).folderDao();
    if (sourceTransactions != null && transactions != null) {
      transactions.removeSource(sourceTransactions);
    }

    sourceTransactions = folderDao.getTransactions();
    if (sourceTransactions != null && transactions != null) {
      transactions.addSource(sourceTransactions, (List<DoxigateFolder> value) -> transactions.postValue(value));
    }

    loadRemoteTransactions(context);
  }

  void loadRemoteTransactions(Context context) {
    Doxigate.getInstance().search(context, new DoxigateSearchListener() {
      @Override
      public void onFoldersLoaded(List<DoxigateFolder> result) {
        // Database writes run on a background executor instead of in the callback.
        AsyncTask.execute(() -> saveTransactions2database(context, result));

        // The state is posted only when no folder is opened, that is, when the transaction list is
        // showing.
        if (getOpenedFolder() == null) {
          if (result.size() > 0) {
            networkState.postValue(NetworkState.LOADED_NEW_DATA);
          } else {
            networkState.postValue(NetworkState.EMPTY_STATE_TRANSACTIONS);
          }
        }

      }

      @Override
      public void onFailure() {
      }
    }, networkState);
  }

  /**
   * Upserts each server transaction by id, keeping the stored documentId and message. It then
   * deletes stored transactions whose id and name pair is absent from the result. For example,
   * with A and B stored and only A returned, B is deleted.
   */
  private void saveTransactions2database(Context context, List<DoxigateFolder> result) {
    DoxigateFolderDao folderDao = DoxigateDatabase.getInstance(context).folderDao();

    // Saving new folders or updating existing ones
    for (DoxigateFolder folder : result) {
      List<DoxigateFolder> foundFolder = folderDao.getById(folder.id);
      if (foundFolder == null || foundFolder.size() == 0) {
        folderDao.insert(folder);
      } else {
        // Keep data from the stored entry
        folder.documentId = foundFolder.get(0).documentId;
        folder.message = foundFolder.get(0).message;
        DoxigateDatabase.getInstance(context).folderDao().insertAndDeleteInTransaction(folder, foundFolder.get(0));
      }
    }

    // Check for folders to delete
    List<DoxigateFolder> dbFolders = folderDao.getTransactionsWithoutLiveData();

    for (DoxigateFolder dbFolder : dbFolders) {
      boolean delete = true;

      for (DoxigateFolder folder : result) {
        if (folder.id.equals(dbFolder.id) && folder.name.equals(dbFolder.name)) {
          delete = false;
          break;
        }
      }

      if (delete) {
        folderDao.delete(dbFolder.id);
      }
    }
  }

  /**
   * Requires openedFolder, openedFolderContent and networkState to exist already, because they are
   * dereferenced without lazy creation. The folder is appended to folderTree only when the list
   * does not already contain it, and the same list object is posted again.
   */
  void loadLocalFolders(DoxigateFolder openedFolder, Fragment container) {

    Context context = container.getContext();
    DoxigateFolderDao folderDao = DoxigateDatabase.getInstance(context).folderDao();

    if (this.openedFolder != null) {
      if (sourceOpenedFolder != null) {
        this.openedFolder.removeSource(sourceOpenedFolder);
      }
    }

    sourceOpenedFolder = folderDao.getSingleFolderById(openedFolder.id);
    this.openedFolder.addSource(sourceOpenedFolder, (DoxigateFolder value) -> this.openedFolder.postValue(value));

    // Reset network state
    networkState.postValue(NetworkState.INITIAL);

    // Check if opened folder was already loaded in the folder tree
    List<DoxigateFolder> folders = getFolderTree().getValue();
    if (folders != null && !folders.contains(openedFolder)) {
      folders.add(openedFolder);
      folderTree.postValue(folders);
    }

    if (this.openedFolderContent != null) {
      if (sourceOpenedFolderContent != null) {
        openedFolderContent.removeSource(sourceOpenedFolderContent);
      }
    }

    sourceOpenedFolderContent = folderDao.get(openedFolder.id);
    // If the live query emits null or an empty list, the content is re-read once without LiveData
    // on a background thread and that result is posted, which may also be empty.
    openedFolderContent.addSource(sourceOpenedFolderContent, (List<DoxigateFolder> value) -> {
      if (value != null && !value.isEmpty()) {
        openedFolderContent.postValue(value);
      } else {
        AsyncTask.execute(() -> {
          List<DoxigateFolder> fromDB = folderDao.getWithoutLiveData(openedFolder.id);
          openedFolderContent.postValue(fromDB);
        });
      }
    });

    loadRemoteFolders(openedFolder, context);
  }

  /**
   * The request uses the application context while the database writes use the passed context.
   * Each slot child found starts its own recursive fetch. The state is posted only if the folder
   * is still last in folderTree and is not a slot, so slot loads never change the visible state.
   * The catch covers only the call to execute, because exceptions inside the task occur on the
   * executor thread.
   */
  private void loadRemoteFolders(DoxigateFolder openedFolder, Context context) {
    Doxigate.getInstance().list(ContextProvidingApplication.context(), new DoxigateFolderListener() {
          @Override
          public void onFoldersLoaded(List<DoxigateFolder> result) {
            if (folderTree.getValue() != null) {

              try {
                AsyncTask.execute(() -> {
                  saveFolders2database(context, result, openedFolder);
                  for (DoxigateFolder resultFolder : result) {
                    if (resultFolder.isSlot()) {
                      loadRemoteFolders(resultFolder, context);
                    }
                  }
                  if (getOpenedFolder() != null && getOpenedFolder().id.equals(openedFolder.id)) {
                    if (result.size() > 0 && !openedFolder.isSlot()) {
                      networkState.postValue(NetworkState.LOADED_NEW_DATA);
                    } else if (!openedFolder.isSlot()) {
                      networkState.postValue(NetworkState.EMPTY_STATE_FOLDER);
                    }
                  }
                });
              } catch (Exception e) {
                Log.e(DoxigateViewModel.class.getSimpleName(),e.getMessage(), e);
              }
            }
          }

          @Override
          public void onFailure() {
          }
        }, networkState,
        openedFolder);
  }

  /**
   * Like saveTransactions2database, but lookups and deletions are scoped to parentFolder.id, and
   * childId is preserved as well. For a slot parent, a non-empty result sets its childId to the
   * first child's id, for example [D1, D2] gives D1.id. An empty result deletes the slot's
   * document and resets childId to null and documentId to 0.
   */
  private void saveFolders2database(Context context, List<DoxigateFolder> result, DoxigateFolder parentFolder) {
    DoxigateFolderDao folderDao = DoxigateDatabase.getInstance(context).folderDao();

    // Saving new folders or updating existing ones
    for (DoxigateFolder folder : result) {
      List<DoxigateFolder> foundFolder = folderDao.getById(folder.id, parentFolder.id);
      if (foundFolder == null || foundFolder.size() == 0) {
        DoxigateDatabase.getInstance(context).folderDao().insert(folder);
      } else {
        // Keep data from the stored entry
        folder.documentId = foundFolder.get(0).documentId;
        folder.message = foundFolder.get(0).message;
        folder.childId = foundFolder.get(0).childId;
        DoxigateDatabase.getInstance(context).folderDao().insertAndDeleteInTransaction(folder, foundFolder.get(0));
      }
    }

    // Check for folders to delete
    List<DoxigateFolder> dbFolders = folderDao.getWithoutLiveData(parentFolder.id);

    for (DoxigateFolder dbFolder : dbFolders) {
      boolean delete = true;

      for (DoxigateFolder folder : result) {
        if (folder.id.equals(dbFolder.id) && folder.name.equals(dbFolder.name)) {
          delete = false;
          break;
        }
      }

      if (delete) {
        folderDao.delete(dbFolder.id);
      }
    }

    // Save the childId to slots, or clear it when the slot is empty
    if (parentFolder.isSlot() && result.size() > 0) {
      List<DoxigateFolder> parent = folderDao.getById(parentFolder.id);
      if (parent != null && parent.size() > 0) {
        parent.get(0).childId = result.get(0).id;
        folderDao.update(parent.get(0));
      }
    } else if (parentFolder.isSlot() && result.size() == 0) {
      folderDao.deleteDocumentInFolder(parentFolder.id);
      List<DoxigateFolder> parent = folderDao.getById(parentFolder.id);
      if (parent != null && parent.size() > 0) {
        parent.get(0).childId = null;
        parent.get(0).documentId = 0L;
        folderDao.update(parent.get(0));
      }
    }
  }

  /**
   * Created with an empty list, so later getValue calls return a list. setValue must run on the
   * main thread, so the first call must be made there.
   */
  MutableLiveData<List<DoxigateFolder>> getFolderTree() {
    if (folderTree == null) {
      folderTree = new MutableLiveData<>();
      folderTree.setValue(new ArrayList<>());
    }
    return folderTree;
  }

  DoxigateFolder getOpenedFolder() {
    List<DoxigateFolder> tree = getFolderTree().getValue();
    if (tree != null && tree.size() > 0) {
      return tree.get(tree.size() - 1);
    }
    return null;
  }

  DoxigateFolder getOpenedTransaction() {
    List<DoxigateFolder> tree = getFolderTree().getValue();
    if (tree != null && tree.size() > 0) {
      return tree.get(0);
    }
    return null;
  }

  /**
   * The cast requires a LinearLayoutManager. The position is stored under the opened folder's id,
   * or in the transaction field when no folder is open.
   */
  void saveScrollPosition(RecyclerView recyclerView) {
    final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

    if (layoutManager != null) {
      DoxigateFolder currentFolder = getOpenedFolder();
      int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
      if (currentFolder != null) {
        scrollPositionsForFolders.put(currentFolder.id, firstVisibleItemPosition);
      } else {
        scrollPositionForTransactions = firstVisibleItemPosition;
      }
    }
  }

  /**
   * Each restore is one-shot. For example, a saved 12 for folder F scrolls to row 12 and then
   * deletes F's entry, and the transaction position is reset to 0.
   */
  void restoreScrollPosition(RecyclerView recyclerView) {
    final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

    if (layoutManager != null) {
      DoxigateFolder currentFolder = getOpenedFolder();
      if (currentFolder != null) {
        Integer scrollPosition = scrollPositionsForFolders.get(currentFolder.id);
        if (scrollPosition != null) {
          layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
        }
        scrollPositionsForFolders.remove(currentFolder.id);
      } else {
        if (scrollPositionForTransactions != 0) {
          layoutManager.scrollToPositionWithOffset(scrollPositionForTransactions, 0);
        }
        scrollPositionForTransactions = 0;
      }
    }
  }

}
