package it.drarivo.riahelper.gui;

import java.util.Properties;

/**
 * This class is intended to allow RIA Helper to be easily translated by
 * instances in which the need arises.
 *
 * This default implementation has English (US) culture, and uses
 * simple name/value pairs. In order to customize this class, it is advised
 * to extend this base implementation by overriding the "init()" method and
 * either of the "get(String)" methods if a different retrieval convention is
 * used (for instance if name/value pairs from a Properties or XML source
 * are used rather then the ones hardcoded here below).
 */
public class StringTable {
    /**
     * Holds only String values. get casts every value to String, so anything else put here fails
     * there.
     */
    protected Properties stringTable =
            new Properties();

    /**
     * init runs from this constructor, before a subclass's own field initializers. An overriding
     * init must not depend on subclass fields, although stringTable itself already exists.
     */
    public StringTable() {
        init();
    }

    /**
     * Fills the defaults. Calling it again overwrites the same keys with the same values.
     */
    public void init() {
        // The embedded \n line breaks survive get, which trims only the ends.
        stringTable.put("textOverlay.mpgMovieImageTextLabel",
                "MPEG Movie\n(Managed by external application)\n"+
                "Double-click to launch movie player");
        stringTable.put("textOverlay.pdfDocImageTextLabel",
                "PDF Document\n(Managed by external application)\n"+
                "Double-click to launch document viewer");
        
        stringTable.put("sr.docTitleLabel", "Document Title:");
        stringTable.put("sr.instNumLabel", "Instance Number:");
        stringTable.put("sr.subjectLabel", "Subject:");
        stringTable.put("sr.subjPatientLabel", "Patient");
        stringTable.put("sr.subjFetusLabel", "Fetus");
        stringTable.put("sr.subjSpecimenLabel", "Specimen");
        stringTable.put("sr.patientLabel", "Patient:");
        stringTable.put("sr.studyLabel", "Study:");        
        stringTable.put("sr.patientNameLabel", "Patient Name:");
        stringTable.put("sr.patientIDLabel", "Patient ID:");
        stringTable.put("sr.patientBirthDateLabel", "Patient Birth Date:");
        stringTable.put("sr.patientSexLabel", "Patient Sex:");
        stringTable.put("sr.refPhysicianLabel", "Referring Physician:");        
        stringTable.put("sr.completionFlagLabel", "Completion Flag:");
        stringTable.put("sr.complPartialLabel", "Partial");
        stringTable.put("sr.complCompleteLabel", "Complete");
        stringTable.put("sr.verificationFlagLabel", "Verification Flag:");
        stringTable.put("sr.verifUnverifiedLabel", "Unverified");
        stringTable.put("sr.verifVerifiedLabel", "Verified");
        stringTable.put("sr.contentDateTimeLabel", "Content Date/Time:");
        stringTable.put("sr.bestIllustrOfFindingLabel", "Best Illustration of Finding:");
        stringTable.put("sr.imageLinkLabel", "View Image");

        // Titles are keyed by "sr.docTitle." plus a document title code. A code not listed here
        // makes get return null.
        stringTable.put("sr.docTitle.18745-0", "Cardiac Catheterization Report");
        stringTable.put("sr.docTitle.11540-2", "CT Abdomen Report");
        stringTable.put("sr.docTitle.11538-6", "CT Chest Report");
        stringTable.put("sr.docTitle.11539-4", "CT Head Report");
        stringTable.put("sr.docTitle.18747-6", "CT Report");
        stringTable.put("sr.docTitle.18748-4", "Diagnostic Imaging Report");
        stringTable.put("sr.docTitle.11522-0", "Echocardiography Report");
        stringTable.put("sr.docTitle.18760-9", "Ultrasound Report");
        stringTable.put("sr.docTitle.11541-0", "MRI Head Report");
        stringTable.put("sr.docTitle.18755-9", "MRI Report");
        stringTable.put("sr.docTitle.18756-7", "MRI Spine Report");
        stringTable.put("sr.docTitle.18757-5", "Nuclear Medicine Report");
        stringTable.put("sr.docTitle.11525-3", "Ultrasound Obstetric and Gyn Report");
        stringTable.put("sr.docTitle.18758-3", "PET Scan Report");
        stringTable.put("sr.docTitle.11528-7", "Radiology Report");

    }

    /**
     * Provides the string to be displayed retrieving it from the embedded
     * default map, trimmed, or null if the name is unknown. This is the method
     * to be overridden by subclassing implementations if another retrieval
     * convention is used.
     */
    public String get(String propName) {
        // Leading and trailing whitespace is dropped, so " Patient: " comes back as "Patient:".
        String retStr = (String)stringTable.get(propName);
        if (retStr != null) {
            retStr = retStr.trim();
        }
        return retStr;
    }

}
