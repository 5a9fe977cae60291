package com.belbeno.nexpose.install4j.extensions;

/**
 * Screen to perform the system pre-requisite checks
 */
public class SystemPrerequisitesScreen extends CustomFormPanelScreen 
{
}
