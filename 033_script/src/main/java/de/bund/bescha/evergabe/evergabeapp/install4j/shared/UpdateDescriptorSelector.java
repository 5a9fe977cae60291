package de.bund.bescha.evergabe.evergabeapp.install4j.shared;

import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.config.InstallerConfig;

import java.util.Arrays;
import java.util.Optional;

/**
 * Picks the update entry for the running installer's media file (the same platform and kind of
 * installer), the first one the descriptor lists.
 */
public class UpdateDescriptorSelector {

    public Optional<UpdateDescriptorEntry> selectMatchingUpdateDescriptor(UpdateDescriptorEntry[] entries, InstallerConfig config) {
        String mediaFileId = config.getMediaFileId();
        return Arrays.stream(entries)
                .filter(entry -> entry.getNewMediaFileId() != null && entry.getNewMediaFileId().equals(mediaFileId))
                .findFirst();
    }
}
