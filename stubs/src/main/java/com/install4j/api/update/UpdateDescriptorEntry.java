// Stand-in for the installer runtime's UpdateDescriptorEntry (not the real runtime; see README, stubs/).
package com.install4j.api.update;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/** One entry of an update descriptor: its attributes as the descriptor file gives them. */
public class UpdateDescriptorEntry {
    private final Map<String, String> attributes;

    public UpdateDescriptorEntry(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public String getFileName() {
        return attributes.get("fileName");
    }

    public String getNewVersion() {
        return attributes.get("newVersion");
    }

    public String getNewMediaFileId() {
        return attributes.get("newMediaFileId");
    }

    public String getComment() {
        return attributes.get("comment");
    }

    public String getFileSizeVerbose() {
        String size = attributes.get("fileSize");
        return size == null ? null : Long.parseLong(size) / (1024 * 1024) + " MB";
    }

    public URL getURL() {
        try {
            return attributes.get("url") == null ? null : new URL(attributes.get("url"));
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public String getUpdatableVersionMin() {
        return attributes.get("updatableVersionMin");
    }

    public String getUpdatableVersionMax() {
        return attributes.get("updatableVersionMax");
    }

    public boolean isArchive() {
        return Boolean.parseBoolean(attributes.get("archive"));
    }

    public boolean isDownloaded() {
        return Boolean.parseBoolean(attributes.get("downloaded"));
    }

    public boolean isSingleBundle() {
        return Boolean.parseBoolean(attributes.get("singleBundle"));
    }

    public String getAdditionalAttribute(String name, String defaultValue) {
        return attributes.getOrDefault(name, defaultValue);
    }
}
