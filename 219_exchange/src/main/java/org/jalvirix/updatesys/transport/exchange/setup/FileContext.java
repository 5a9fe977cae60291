/*
 * Wraps an optional File so that conditions can query its size, existence, type, name and absolute
 * path. Every getter handles a null file: the size is 0, the flags are false and the names are
 * null.
 */
package org.jalvirix.updatesys.transport.exchange.setup;

import java.io.File;

import org.jalvirix.storage.Storable;
import org.jalvirix.storage.StorableDoc;
import org.jalvirix.storage.StorableValidatorIgnoresMissingSetter;

@StorableValidatorIgnoresMissingSetter
public class FileContext implements Storable {
    /**
     * Set only by the File constructor; it stays null after the no-argument constructor, and there
     * is no setter.
     */
    private File _file;

    public FileContext() {

    }

    public FileContext(File file) {
        this._file = file;
    }

    @StorableDoc("Filesize of the path")
    public long getSize() {
        // File.length() also returns 0 for a missing path, so a size of 0 does not tell a null
        // file, a missing file and an empty file apart.
        return _file == null ? 0 : _file.length();
    }

    @StorableDoc("True if the path exists")
    public boolean isExists() {
        return _file == null ? false : _file.exists();
    }

    @StorableDoc("True if the path represents a directory")
    public boolean isDirectory() {
        return _file == null ? false : _file.isDirectory();
    }

    @StorableDoc("True if the path represents a file")
    public boolean isFile() {
        return _file == null ? false : _file.isFile();
    }

    @StorableDoc("The resolved filename")
    public String getFilename() {
        return _file == null ? null : _file.getName();
    }

    @StorableDoc("The absolute resolved path to the dependency file")
    public String getAbsolutePath() {
        return _file == null ? null : _file.getAbsolutePath();
    }

}
