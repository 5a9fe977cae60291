package com.belbeno.nexpose.install4j;

import com.belbeno.util.ExceptionUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * This is a utility class for getting file system disk space information.
 * This class needs a logger passed explicitly to the instance to make it 
 * more modular.  The class is not self sufficient for verifying if enough 
 * drive space is available for the install directory.
 * 
 */
public class DiskSpaceUtils {
    
    /**
     * A byte to MB conversion factor.
     */
    protected static final long CONVERSION_FACTOR = 1024 * 1024;
    
    /**
     * The Logger used by this class
     */
    private final IInstallerLogger m_logger;

    /**
     * Constructor for the disk space utilities.  Requires a logger, since it
     * will make the class more modular.
     * 
     * @param iLogger
     *            A logger to use during the class calls.
     */
    public DiskSpaceUtils(IInstallerLogger iLogger) {
        // ensure a non-null passed in iLogger
        if (iLogger == null) {
            // A logger is required because every failure path in this class logs through it before
            // throwing.
            throw new IllegalArgumentException("Logger cannot be null");
        } else {
            m_logger = iLogger;
        }
    }

    /**
     * Determines if the available space is enough. This ensures that there
     * is enough space to perform the tasks given the expected maximum space
     * that is required to do so.
     * 
     * @param requiredSpace
     *            The space required to install the software or perform a task.
     * @param availableSpace
     *            The space currently available on the system in MB.
     * @return <code>true</code> if there is enough space on the requested drive
     *         and <code>false</code> if there is not enough space on the
     *         requested drive.
     */
    public static boolean isAvailableSpaceSufficient(long requiredSpace, long availableSpace) {
        // Both values must be in the same unit. Equality counts as sufficient, so 1024 required
        // with 1024 available returns true.
        return availableSpace >= requiredSpace;
    }

    /**
     * Gets the free space that is on the specified drive in MB.
     * 
     * @param file
     *            The file on the desired location for which to retrieve the
     *            free space, the file or the file path does not even need to
     *            exist.
     * @return The amount of space that is currently available to be used in the
     *         file system for which the file path or its parent resides.
     * @throws FileNotFoundException
     *             This exception is thrown if the File passed in returns null
     *             when looking for a parent, meaning the file or file path was
     *             not able to be found in the file system.
     * @throws SecurityException
     *             This exception is thrown if reading the free drive space is
     *             not allowable for some reason.
     */
    public final long getFreeDiskSpaceMB(File file) throws FileNotFoundException {
        // Only a null file is rejected here. A path that does not exist is resolved to its nearest
        // existing ancestor.
        if (file == null) {
            throw new IllegalArgumentException("Filename cannot be null.");
        }

        // Now a long is allocated for free drive space
        long freeDiskSpace = 0;

        // Find the first parent that actually exists
        File existingDir = findFirstPreExistingDir(file);

        // If a parent that exists was found...
        if (existingDir != null) {
            // Get the free space on the drive 
            try {
                // Integer division truncates toward zero. For example, 1,572,864 bytes / 1,048,576
                // gives 1 MB, and anything under 1 MB reports 0.
                freeDiskSpace = existingDir.getFreeSpace() / CONVERSION_FACTOR;
            } 
            // Thrown if reading the drive space is not allowable
            catch (SecurityException e) {
                // Log information about the error
                m_logger.logInfo(this, "Failed to read free drive space for " 
                        + existingDir.getAbsolutePath());
                // The failure is logged and then the same SecurityException is rethrown, so the
                // caller still sees it.
                m_logger.logError(this, 
                        ExceptionUtils.getStackTraceAsString(e));
                // rethrow the exception to allow the caller to know
                throw e;
            }
        } else {
            // Log an error if no part of the path exists
            m_logger.logError(this, "Path returned a null parent for: " 
                    + file.getAbsolutePath());
            // Create and throw a FileNotFoundException for tracking purposes
            FileNotFoundException ex;
            // This is reached only when no ancestor exists at all. For example, with the relative
            // path "a/b" and no "a" in the working directory, getParentFile() of "a" is null.
            ex = new FileNotFoundException("No parent found for: " 
                    + file.getAbsolutePath());
            throw ex;
        }
        return freeDiskSpace;
    }

    /**
     * Gets the total disk space, including space reserved for other file systems - on the specified drive in MB.
     * 
     * @param file
     *            The file on the desired location for which to retrieve the
     *            total space, the file or the file path does not even need to
     *            exist.
     * @return The total amount of space in the file system for which the file
     *         path or its parent resides.
     * @throws FileNotFoundException
     *             This exception is thrown if the File passed in returns null
     *             when looking for a parent, meaning the file or file path was
     *             not able to be found in the file system.
     * @throws SecurityException
     *             This exception is thrown if reading the drive space is
     *             not allowable for some reason.
     */
    public final long getTotalSpaceMB(File file) throws FileNotFoundException {
        if (file == null) {
            throw new IllegalArgumentException("Filename cannot be null.");
        }

        // Now a long is allocated for total drive space
        long totalDiskSpace = 0;

        // Find the first parent that actually exists
        File existingDir = findFirstPreExistingDir(file);

        // If a parent that exists was found...
        if (existingDir != null) {
            // Get the total space on the drive 
            try {
                // Total space is the size of the whole partition. It is never less than the free
                // or usable figure for the same path.
                totalDiskSpace = existingDir.getTotalSpace() / CONVERSION_FACTOR;
            } 
            // Thrown if reading the drive space is not allowable
            catch (SecurityException e) {
                // Log information about the error
                m_logger.logInfo(this, "Failed to read free drive space for " 
                        + existingDir.getAbsolutePath());
                m_logger.logError(this, 
                        ExceptionUtils.getStackTraceAsString(e));
                // rethrow the exception to allow the caller to know
                throw e;
            }
        } else {
            // Log an error if no part of the path exists
            m_logger.logError(this, "Path returned a null parent for: " 
                    + file.getAbsolutePath());
            // Create and throw a FileNotFoundException for tracking purposes
            FileNotFoundException ex;
            ex = new FileNotFoundException("No parent found for: " 
                    + file.getAbsolutePath());
            throw ex;
        }
        return totalDiskSpace;
    }    
    
    /**
     * Gets the usable disk space, excluding space reserved for other file systems - on the specified drive in MB.
     * 
     * @param file
     *            The file on the desired location for which to retrieve the
     *            usable space, the file or the file path does not even need to
     *            exist.
     * @return The amount of space that is currently available to be used in the
     *         file system for which the file path or its parent resides.
     * @throws FileNotFoundException
     *             This exception is thrown if the File passed in returns null
     *             when looking for a parent, meaning the file or file path was
     *             not able to be found in the file system.
     * @throws SecurityException
     *             This exception is thrown if reading the drive space is
     *             not allowable for some reason.
     */
    public final long getTotalUsableSpaceMB(File file) throws FileNotFoundException {
        if (file == null) {
            throw new IllegalArgumentException("Filename cannot be null.");
        }

        // Now a long is allocated for usable drive space
        long usableDiskSpace = 0;

        // Find the first parent that actually exists
        File existingDir = findFirstPreExistingDir(file);

        // If a parent that exists was found...
        if (existingDir != null) {
            // Get the usable space on the drive 
            try {
                // getUsableSpace accounts for restrictions on what this process may write. Use
                // this method when comparing against a space requirement.
                usableDiskSpace = existingDir.getUsableSpace() / CONVERSION_FACTOR;
            } 
            // Thrown if reading the drive space is not allowable
            catch (SecurityException e) {
                // Log information about the error
                m_logger.logInfo(this, "Failed to read free drive space for " 
                        + existingDir.getAbsolutePath());
                m_logger.logError(this, 
                        ExceptionUtils.getStackTraceAsString(e));
                // rethrow the exception to allow the caller to know
                throw e;
            }
        } else {
            // Log an error if no part of the path exists
            m_logger.logError(this, "Path returned a null parent for: " 
                    + file.getAbsolutePath());
            // Create and throw a FileNotFoundException for tracking purposes
            FileNotFoundException ex;
            ex = new FileNotFoundException("No parent found for: " 
                    + file.getAbsolutePath());
            throw ex;
        }
        return usableDiskSpace;
    }
    
    /**
     * Finds the ancestor of the given file that does exist. This is why it 
     * accepts a File object, so that it can find if those files exist. The 
     * only way to verify this is to ask the operating system. This may not 
     * necessarily return the root of the path.
     * <p>
     * In the case of <code>null</code>, the method will return <code>null</code>.
     * There is no exception thrown or null pointer on the return type.
     * <p>
     * Note that permissions may also interfere with getting the paths from the
     * operating system, especially if the current user does not have rights to
     * access one of the directories on the path.
     * 
     * @param path Is the current File path to attempt to match against all existing directories.
     * @return The File that represents the first matching directory found or 
     *          <code>null</code> if none found.
     */
    private final File findFirstPreExistingDir(File path) {
        // The search starts with the path itself, so an existing path is returned unchanged, even
        // if it is a regular file. The space methods then report that file's partition. A null
        // input returns null without looping.
        File dirThatExists = path;
        // Loop through each parent and look for the first one that exists
        while (dirThatExists != null && !dirThatExists.exists()) {
            // Get the parent file and see if it exists
            dirThatExists = dirThatExists.getParentFile();
        }        
        // return the found dir that matches
        return dirThatExists;
    }
}
