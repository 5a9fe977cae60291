/*
 * Keeps a persisted registry of viewer instances, each bound to a codebase and instance name and
 * given a slot number from 0 to MAX_INSTANCES - 1 that picks the process module name to look for.
 * getInstance loads the singleton from a JSON file in the user app-data folder, or creates and
 * writes an empty one, then drops entries whose process is not running. Lookups reuse a matching
 * entry or claim the lowest free slot, and each change to the list is written back to the same
 * file. List access goes through methods synchronized on the manager, so the purger thread and
 * callers take turns.
 */
package it.drarivo.revagent.jnlp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.install4j.api.Util;
import com.install4j.api.macos.MacProcesses;
import com.install4j.api.windows.WinProcesses;

import it.drarivo.revagent.util.ClientUtil;
import it.drarivo.revagent.util.Logger;
import it.drarivo.revagent.util.ObjectUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

public class ViewerInstancesManager {

	public static final int MAX_INSTANCES = 4;
	
	/**
	 * Static and transient, so Gson leaves it out of the JSON; only the instance list is
	 * persisted.
	 */
	private static transient ViewerInstancesManager theInstance = null;
	
	private final ArrayList<ViewerInstance> viewerInstances = new ArrayList<ViewerInstance>();
	
	public static synchronized ViewerInstancesManager getInstance() {
		if (theInstance == null) {
			// fromJsonFile returns null when the file is missing or unreadable, which leads to a
			// fresh empty registry that is written to disk.
			theInstance = ViewerInstancesManager.fromJsonFile(ViewerInstancesManager.getJsonFile());
			if (theInstance == null) {
				theInstance = new ViewerInstancesManager();
				theInstance.toJsonFile(ViewerInstancesManager.getJsonFile());			
			}
			theInstance.purgeInvalidViewerInstances();
		}
		return theInstance;
	}

	public synchronized ViewerInstance getViewerInstance(String codebase, String instanceName) {
		ViewerInstance retInstance = getViewerInstanceInner(codebase, instanceName);
		// A null here means every slot was taken; removing entries whose process has exited can
		// free one for the second try, which may still return null.
		if (retInstance == null) {
			purgeInvalidViewerInstances();
			retInstance = getViewerInstanceInner(codebase, instanceName);
		}
		return retInstance;
	}
	
	private synchronized ViewerInstance getViewerInstanceInner(String codebase, String instanceName) {
		ViewerInstance retInstance = null;
		
		final ArrayList<Integer> availInstNumbers = new ArrayList<Integer>();
		for (int i = 0; i < MAX_INSTANCES; i++) {
			availInstNumbers.add(Integer.valueOf(i));
		}
		
		for (ViewerInstance curInstance : viewerInstances) {
			// Removes by Integer object, not by index, so slot numbers in use drop out of the
			// candidates. Example: entries holding slots 0 and 2 leave [1, 3], and a new entry
			// gets 1.
			availInstNumbers.remove(new Integer(curInstance.getInstanceNum()));
			// If several entries match, the last one in the list wins.
			if (ObjectUtil.areEqual(curInstance.getCodebase(), codebase) &&
					ObjectUtil.areEqual(curInstance.getInstanceName(), instanceName)) {
				retInstance = curInstance;
			}
		}
		
		// Both the size check and a free slot are required; a new entry is saved to the JSON file
		// at once.
		if ((retInstance == null) && (viewerInstances.size() < MAX_INSTANCES) && (!availInstNumbers.isEmpty())) {
			final ViewerInstance newInstance = new ViewerInstance(codebase, instanceName, availInstNumbers.get(0));
			viewerInstances.add(newInstance);
			this.toJsonFile(getJsonFile());
			retInstance = newInstance;
		}
		
		return retInstance;
	}

	public synchronized void purgeInvalidViewerInstances() {
		boolean removalsHappened = false;
		Logger.logMessage("Purging invalid viewer instances...");
		final Iterator<ViewerInstance> viewerInstancesIter = viewerInstances.iterator();
		while (viewerInstancesIter.hasNext()) {
			final ViewerInstance curInstance = viewerInstancesIter.next();
			// On platforms other than Windows and macOS, isRunning returns true, so entries there
			// are never removed.
			if (!curInstance.isRunning()) {
				Logger.logMessage("Removing viewer instance [" + curInstance.toString() + "]");
				viewerInstancesIter.remove();
				removalsHappened = true;
			}
		}
		if (removalsHappened) {
			this.toJsonFile(getJsonFile());			
		} else {
			Logger.logMessage("No viewer instance removed");			
		}
	}

	public void startInstancesPurgerThread() {
		Logger.logMessage("Starting viewer instances purger thread...");
		final Runnable instancesPurgerRunnable = new Runnable() {
			@Override
			public void run() {
				Logger.logMessage("Viewer instances purger thread started");
				while(!Thread.currentThread().isInterrupted()) {
					try {
						// Sleeps before each purge, so this thread's first purge comes one minute
						// after start; errors are printed and the loop goes on.
						Thread.sleep(60 * 1000);
						purgeInvalidViewerInstances();
					} catch (Throwable ex) {
						ex.printStackTrace();
					}
				}
			}
		};
		final Thread instancesPurgerThread = new Thread(instancesPurgerRunnable, "ViewerInstancesPurgerThread");
		instancesPurgerThread.setPriority(Thread.NORM_PRIORITY);
		instancesPurgerThread.start();
	}

	// JSON Persistence
	
	public static File getJsonFile() {
		// The file sits in a Data subfolder of the per-user app-data folder given by ClientUtil.
		final String jsonFilePathname = ClientUtil.getUserAppDataFolderPathname() + "/Data/ViewerInstances.json";
		final File jsonFile = new File(jsonFilePathname);
		return jsonFile;
	}

	public static ViewerInstancesManager fromJsonFile(File jsonFile) {
		ViewerInstancesManager retDS = null;
		try {
			final GsonBuilder gsonBuilder = new GsonBuilder();
			final Gson customGson = gsonBuilder.disableHtmlEscaping().create();
			final FileInputStream fInputStream = new FileInputStream(jsonFile);
			final InputStreamReader reader = new InputStreamReader(fInputStream, "UTF-8");
			try {
				// Closing the reader also closes the underlying file stream.
				retDS = customGson.fromJson(reader, ViewerInstancesManager.class);
			} finally {
				reader.close();
			}
		} catch (Exception ex) {
			Logger.logError("ViewerInstancesManager - Exception reading from JSON file: " + ex.toString());
			ex.printStackTrace();
		}
		return retDS;		
	}

	public String toJson() {
		final GsonBuilder gsonBuilder = new GsonBuilder();
		final Gson customGson = gsonBuilder.disableHtmlEscaping().create();
		return customGson.toJson(this);
	}

	/**
	 * Creates missing parent folders, then overwrites the whole file; failures are logged, not
	 * thrown, so callers go on with the in-memory list.
	 */
	public void toJsonFile(File outFile) {
		try {
			final String jsonString = this.toJson();
			final byte[] jsonUTF8ByteArray = jsonString.getBytes("UTF-8");
			final File outFileParent = outFile.getParentFile();
			if ((outFileParent != null) && (!outFileParent.exists())) {
				outFileParent.mkdirs();
			}
			final FileOutputStream outStream = new FileOutputStream(outFile);
			try {
				outStream.write(jsonUTF8ByteArray);
			} finally {
				outStream.close();
			}
		} catch (Exception ex) {
			Logger.logError("ViewerInstancesManager - Exception writing to JSON file: " + ex.toString());
			ex.printStackTrace();
		}
	}

	public static class ViewerInstance {
		private final String codebase;
		private final String instanceName;
		private final int instanceNum;
		
		public ViewerInstance(String codebase, String instanceName, int instanceNum) {
			super();
			this.codebase = codebase;
			this.instanceName = instanceName;
			this.instanceNum = instanceNum;
		}
		
		@Override
		public String toString() {
			return "instanceNumber = " + this.instanceNum +
					 ", codebase = " + this.codebase +
					 ", instanceName = " + this.instanceName +
					 ", moduleName = " + this.getModuleName();
		}

		public String getCodebase() {
			// A null codebase reads back as an empty string; getInstanceName does the same for its
			// field.
			if (codebase == null) {
				return "";
			}
			return codebase;
		}

		public String getInstanceName() {
			if (instanceName == null) {
				return "";
			}
			return instanceName;
		}

		public int getInstanceNum() {
			return instanceNum;
		}

		public String getModuleName() {
			String moduleName = "";
			// Slot 0 uses the base module name and slot n appends n, with .exe added on Windows;
			// for example, slot 2 on Windows gives the base name followed by 2.exe.
			if (this.instanceNum == 0) {
				moduleName += "RemotEyeViewer";
			} else {
				moduleName += "RemotEyeViewer" + instanceNum;				
			}
			if (Util.isWindows()) {
				moduleName += ".exe";
			}
			return moduleName;
		}
		
		public boolean isRunning() {
			if (Util.isWindows()) {
				final WinProcesses.Info[] runningProcesses = WinProcesses.getRunningProcesses();
				Logger.logMessage("DEBUG: Checking running process... Found [" + runningProcesses.length + "] processes.");
				for (WinProcesses.Info curProcess : runningProcesses) {
					Logger.logMessage("DEBUG: Checking Process [moduleName = " + curProcess.getModuleName() + "]");
					// On Windows, module names are compared by suffix, so any name ending in this
					// module name counts; on macOS the match must be exact.
					if (curProcess.getModuleName().endsWith(this.getModuleName())) {
						return true;
					}
				}
				return false;				
			} else if (Util.isMacOS()) {
				final MacProcesses.Info[] runningProcesses = MacProcesses.getRunningProcesses();
				Logger.logMessage("DEBUG: Checking running process... Found [" + runningProcesses.length + "] processes.");
				for (MacProcesses.Info curProcess : runningProcesses) {
					Logger.logMessage("DEBUG: Checking Process [moduleName = " + curProcess.getModuleName() + "]");
					if (curProcess.getModuleName().equals(this.getModuleName())) {
						return true;
					}
				}
				return false;
			}
			return true;
		}
	}
		
	
}
