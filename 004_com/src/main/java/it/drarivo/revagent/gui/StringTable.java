/*
 * Holds a fixed set of English UI strings in a Properties map and hands them out by key. The
 * constructor fills the map through init. get returns the stored text trimmed, or null for an
 * unknown key. Keys are grouped by prefix: textOverlay entries are multi-line overlay labels, sr
 * entries are field and value labels, and sr.docTitle entries map a code suffix to a report title.
 */
package it.drarivo.revagent.gui;

import java.util.Properties;

public class StringTable 
{
	/**
	 * Only String values are put here, and get relies on that when it casts the looked-up value.
	 */
	protected Properties stringTable = new Properties();

	public StringTable()
	{
		super();
		
		// init is public and is called from this constructor, so an override in a subclass runs
		// before that subclass's own field initializers.
		init();
	}
	
	public void init()
	{
		
		// The embedded newline characters split the label into three lines. get's trim strips only
		// leading and trailing whitespace, so these inner newlines are kept.
		stringTable.put("textOverlay.mpgMovieImageTextLabel", "MPEG Movie" + "\n" + 
														 	  "(Managed by external application)" + "\n" + 
														 	  "Double-click to launch movie player");
		
		stringTable.put("textOverlay.pdfDocImageTextLabel", "PDF Document" + "\n" + 
														 	  "(Managed by external application)" + "\n" + 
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
	
	public String get(String propName)
	{
		// A missing key yields null, which is returned unchanged. For example,
		// get("sr.subjectLabel") gives "Subject:" and get("sr.unknown") gives null.
		String retStr = (String)stringTable.get(propName);
		
		if(retStr != null)
		{
			retStr = retStr.trim();
		}
		
		return retStr;
	}
}
