// Stand-in for the desktop tool's SlotSelectionDialog (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.codesigning;

public class SlotSelectionDialog extends com.welneria.internal.gui.BaseDialog {
    public SlotSelectionDialog(com.install4j.gui.ownerView p0, java.lang.Object p1, java.lang.String p2, java.lang.String p3) { super((java.awt.Component) p0);}
    public <R> R getSelectedItem() { return null; }
    public SlotSelectionDialog() { super((java.awt.Component) null); }
    public static class SlotRow {
        public static <R> R fromSlots(java.util.List<?> p0) { return null; }
        private com.install4j.keystore.pkcs11.Pkcs11Library.SlotInfo _getSlot;
        public com.install4j.keystore.pkcs11.Pkcs11Library.SlotInfo getSlot() { if (_getSlot == null) _getSlot = new com.install4j.keystore.pkcs11.Pkcs11Library.SlotInfo(); return _getSlot; }
    }
}
