/*
 * Holds one printable form set loaded from XML: optional page header, header, footer and page
 * footer bands plus an ordered list of sections, where section 0 owns the body band. loadXml fills
 * these; the paging methods then turn them into PageInfo pages. createPage builds a single static
 * page, while expandOverflowNodes walks a page node's overflow children and calls formatOverflow.
 * formatOverflow fetches another FormSetNode by template id and has it append pages to a queue
 * through collectSubformPages when it has a body, or collectSectionPages otherwise. The model
 * holds the shared state: a page list per queue id that these methods append to, and an overflow
 * map of start indices.
 */
package com.calbetra.forms.layout.print;

import com.calbetra.core.Base;
import com.calbetra.core.Context;
import com.calbetra.core.ModelException;
import com.calbetra.core.QueueKey;
import com.calbetra.core.Scope;
import com.calbetra.forms.layout.print.table.TableElement;
import com.calbetra.forms.print.PageInfo;
import com.calbetra.forms.print.PrintGroup;
import com.calbetra.forms.print.PrintGroupMember;
import com.calbetra.forms.print.PrintModel;
import com.calbetra.forms.printsequence.PrintSequenceNode;
import com.calbetra.forms.printsequence.jaxb.OverflowPageNode;
import com.calbetra.forms.printsequence.jaxb.OverflowPageSequenceNode;
import com.calbetra.forms.printsequence.jaxb.PageNode;
import com.calbetra.forms.printsequence.jaxb.PageSequenceNode;
import com.calbetra.log.Logs;
import com.calbetra.model.TableNode;
import com.calbetra.util.Util;
import com.calbetra.xml.ElementEnumeration;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public class FormSetNode implements Printable {

    protected Band   pageHeader;
    protected Band   header;
    /**
     * Both constructors put a section at index 0 before loadXml runs, and getBody and loadXml rely
     * on it; setSection pads with nulls, so other indices can hold null.
     */
    protected List<Section> sections = new ArrayList();
    protected Band   footer;
    protected Band   pageFooter;
    protected boolean newPage;
    /**
     * When false, collectSubformPages and collectSectionPages first try to continue on the last
     * page of the queue; when true, each call starts on a new page.
     */
    protected boolean fillPages;
    private int copies = 1;
    private String backgroundPdf;
    /**
     * Stays -1 unless background-pdf-page is given; the value is copied unchanged onto every
     * PageInfo this node creates.
     */
    private int backgroundPdfPage = -1;
    /**
     * Set once a body element is loaded. After that, the visible header and footer getters report
     * nothing, and hasBody makes formatOverflow choose collectSubformPages.
     */
    private boolean bodySeen = false;
    /**
     * 0 unless the orientation attribute is exactly landscape, which gives 1. It is passed to
     * every Band, Section and PageInfo created here and compared with the last page's orientation
     * before that page is reused.
     */
    private int orientation = 0;
    private int backgroundPdfRotation = 0;
    private String id;

    /**
     * Uses orientation 0 for the new section, since only loadXml changes the orientation.
     */
    public FormSetNode(Band body) {
        Section section = new Section(getOrientation());
        section.setBody(body);
        setSection(section, 0);
    }

    public FormSetNode(String id) {
        this.id = id;
        // Starts with an empty body band, which loadXml fills when a body element appears.
        Band body = new Band(getOrientation());
        Section sb = new Section(getOrientation());
        sb.setBody(body);
        setSection(sb, 0);
    }

    public void render(PrintModel model) {
        for (Section section : sections) {
            section.render(model);
        }
    }

    public Band getBody() {
        // Body of whatever section sits at index 0; after loadXml has seen a section element, that
        // is the first loaded section rather than the constructor's.
        return getSection(0).getBody();
    }

    public int getCopies() {
        return copies;
    }

    public Band getFooter() {
        return footer;
    }

    public Band getVisibleFooter() {
        // Once a body is loaded, loadXml hands the header, and a footer that follows the body, to
        // section 0, so the visible variants report none.
        if (bodySeen) {
            return null;
        }
        return footer;
    }


    public int getFooterHeight() {
        // Unlike getVisibleFooterHeight, this counts the footer even when a body exists;
        // collectSubformPages uses it for its vertical space.
        if (footer != null) {
            return footer.getHeight();
        }
        return 0;
    }

    public int getVisibleFooterHeight() {
        if (bodySeen) {
            return 0;
        }
        if (footer != null) {
            return footer.getHeight();
        }
        return 0;
    }

    public Band getHeader() {
        return header;
    }

    public Band getVisibleHeader() {
        if (bodySeen) {
            return null;
        }
        return header;
    }

    public int getHeaderHeight() {
        if (header != null) {
            return header.getHeight();
        }
        return 0;
    }

    public int getVisibleHeaderHeight() {
        if (bodySeen) {
            return 0;
        }
        if (header != null) {
            return header.getHeight();
        }
        return 0;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getBackgroundPdfRotation() {
        return backgroundPdfRotation;
    }

    public Band getPageFooter() {
        return pageFooter;
    }

    public int getPageFooterHeight() {
        if (pageFooter != null) {
            return pageFooter.getHeight();
        }
        return 0;
    }

    public Band getPageHeader() {
        return pageHeader;
    }

    public int getPageHeaderHeight() {
        if (pageHeader != null) {
            return pageHeader.getHeight();
        }
        return 0;
    }

    public PageInfo createPage(PrintModel model, Context context) {
        // Dynamic elements are laid out only when a context is given; the context itself is not
        // otherwise used here.
        if (context != null) {
            layoutDynamicElements(model);
        }

        PageInfo page = new PageInfo(id, getOrientation(),
                                     getBackgroundPdfRotation());
        PrintGroup group = new PrintGroup(this);
        // Section 0 becomes a single static member with no dynamic element and -1 indices, sized
        // to the full page height for this orientation.
        PrintGroupMember member = new PrintGroupMember(getSection(0), null, -1,
                                      -1);
        member.setHeight(model.getPageSize(getOrientation()).height);
        group.addMember(member);
        group.setStatic(true);
        page.addGroup(group);
        page.setBackgroundPdf(getBackgroundPdf());
        page.setBackgroundPdfPage(getBackgroundPdfPage());
        return page;
    }

    public void loadXml(Element e, PrintModel model) {

        // new-page is on only for the exact value "yes"; any other value or a missing attribute
        // turns it off.
        setNewPage("yes".equals(e.getAttribute("new-page")));
        if (e.hasAttribute("orientation") &&
            "landscape".equals(e.getAttribute("orientation"))) {
            // Any other orientation value leaves the orientation at its current value.
            this.orientation = 1;
        }

        if (e.hasAttribute("background-pdf-rotation")) {
            // parseInt throws NumberFormatException for a non-numeric value, and it propagates out
            // of loadXml.
            backgroundPdfRotation =
                    Integer.parseInt(e.getAttribute("background-pdf-rotation"));
        }

        if (e.hasAttribute("copies")) {
            this.copies = Integer.parseInt(e.getAttribute("copies"));
        }


         if ( getSectionCount() > 0 ) {
            // Section 0 was built with orientation 0 by the constructor, so it is updated before
            // children load; bands and sections created below get the new orientation directly.
            getSection(0).setOrientation(getOrientation());
        }

        // n counts section elements: the first goes to index 0, replacing the section that held
        // the constructor's body, and later ones follow in document order.
        int n = 0;
        // Children are handled in document order, and that order matters: a header must precede
        // body to be attached to section 0, and a footer attaches only when it follows body.
        for (ElementEnumeration i = new ElementEnumeration(e.getChildNodes());i.hasMoreElements();) {
            Element child = (Element)i.nextElement();
            String tag = child.getTagName();

            if ("page-header".equals(tag)) {
                pageHeader = new Band(getOrientation());
                pageHeader.load(child, model);
            } else if ("header".equals(tag)) {
                header = new Band(getOrientation());
                header.load(child, model);
            } else if ("body".equals(tag)) {
                bodySeen = true;
                // header is still null here if the header element comes after body.
                getSection(0).setHeader(header);
                getSection(0).getBody().load(child, model);

            } else if ("section".equals(tag)) {
                Section section = new Section(getOrientation());
                setSection(section, n++);
                section.load(child, model);
            } else if ("footer".equals(tag)) {
                footer = new Band(getOrientation());
                footer.load(child, model);
                if (bodySeen) {
                    getSection(0).setFooter(footer);
                }
            } else if ("page-footer".equals(tag)) {
                pageFooter = new Band(getOrientation());
                pageFooter.load(child, model);
            }
        }

        if (e.hasAttribute("background-pdf")) {
            setBackgroundPdf(e.getAttribute("background-pdf"));
        }
        if (e.hasAttribute("background-pdf-page")) {
            setBackgroundPdfPage(Integer
                            .parseInt(e.getAttribute("background-pdf-page")));
        }
    }


    /**
    * Sets whether this form set starts on a new page.
    *
    * @param newPage true if this form set should start on a new page.
    */
    public void setNewPage(boolean newPage) {
        this.newPage = newPage;
    }

    public void layoutDynamicElements(PrintModel model) {
        // Every dynamic element of the body is first laid out from index 0 at its own bounds size.
        // Each table reference is then bound to the dynamic element with the same id. Ids that map
        // to nothing, or to an element that is not a TableElement, are skipped.
        Map dynamicElements = getBody().getDynamicElements();
        for (Iterator i = dynamicElements.values().iterator();i.hasNext();) {
            DynamicElement de = (DynamicElement)i.next();
            de.layout(model, 0, de.getBounds().getSize());
        }

        for (Iterator i = getBody().getTableRefs().iterator();i.hasNext();) {
            TableRef tr = (TableRef)i.next();
            DynamicElement de =
                    (DynamicElement)dynamicElements.get(tr.getId());
            if (de instanceof TableElement) {
                tr.bindTable((TableElement)de);
            }
        }
    }

    public void expandOverflowNodes(PrintModel model, PageNode pn, Context context) {
        // Only direct children of the page node are examined, and child types other than the two
        // overflow kinds are skipped.
        for (Iterator i = pn.getChildren().iterator();i.hasNext();) {
            PrintSequenceNode child = (PrintSequenceNode)i.next();
            if (child instanceof OverflowPageNode) {
                OverflowPageNode opn = (OverflowPageNode)child;
                // A lone overflow page is formatted once per entry context, which is several
                // contexts when the page sequence prints more than one table entry per page.
                for (Iterator i2 =
                             getEntryContexts(model, pn, context).iterator();
                                i2.hasNext();) {
                    Context context2 =
                            (Context)i2.next();
                    formatOverflow(model, opn, context2);
                }
            } else if (child instanceof OverflowPageSequenceNode) {
                OverflowPageSequenceNode opsn =
                        (OverflowPageSequenceNode)child;
                // For an overflow sequence, the contexts come from the sequence node itself given
                // the base, and every child runs once per context.
                for (Iterator i2 =
                             opsn.getContexts(model.getBase()).iterator();
                                i2.hasNext();) {
                    Context context2 = (Context)i2.next();
                    for (Iterator i3 = opsn.getChildren().iterator();
                                    i3.hasNext();) {
                        // Each child of the sequence is cast to OverflowPageNode; any other type
                        // throws ClassCastException out of this method.
                        OverflowPageNode opn = (OverflowPageNode)i3.next();
                        formatOverflow(model, opn, context2);
                    }
                }
            }
        }
    }

    private List<Context> getEntryContexts(PrintModel model,
                                                  PageNode pn,
                                                  Context context) {
        // Returns only the given context unless the page's sequence has more than one instance per
        // page. Then it returns up to instancePerPage consecutive table entry contexts, starting
        // at the entry equal to the given context and stopping at the table end.
        PageSequenceNode psn =
                (PageSequenceNode)pn.getPageSequence();
        List<Context> contexts = new ArrayList<Context>();
        if (psn != null &&
                            psn.getInstancePerPage().intValue() > 1) {
            int iCount = psn.getInstancePerPage();
            TableNode tableNode =
                    (TableNode)model.getModel().
                                    getNode(psn.getTableId());
            try {
                Base base = model.getBase();
                int size = tableNode.size(base, Scope.GLOBAL);
                // start at the entry matching the context, or at the first entry
                int i = 0;
                for (int j = 0;j < size;j++) {
                    if (context.equals(tableNode.getEntryContext(base,
                                    Scope.GLOBAL, j))) {
                        i = j;
                        break;
                    }
                }
                // Example: instancePerPage 3, table size 5, and the context matches entry 3, so
                // the contexts of entries 3 and 4 are returned, two rather than three.
                for (;iCount > 0 && i < size;iCount--, i++) {
                    contexts.add((Context)tableNode
                                    .getEntryContext(base, Scope.GLOBAL, i));
                }
            } catch (ModelException ex) {
                // On a model error the contexts gathered so far are returned, possibly none; with
                // none, expandOverflowNodes formats nothing for this node.
                Logs.getLayoutLogger().error(getClass().getName() +
                                ".getTableEntryContexts: ", ex);
            }
        } else {
            contexts.add(context);
        }

        return contexts;
    }

    public void formatOverflow(PrintModel model, OverflowPageNode opn,
                               Context context) {

        try {

            // The source id, with the context, forms the key under which the model stores a start
            // page between calls. Without a source id there is no key, so nothing is read, stored
            // or removed.
            String sourceId = opn.getSourceId();
            QueueKey    queueKey = null;
            Integer startPage = null;
            if (sourceId != null) {
                queueKey = new QueueKey(context, sourceId);
                startPage = (Integer)model.getOverflow(queueKey);
            }


            // A stored start page means continuation. A positive value collects pages from that
            // index; zero or less adds nothing, and the key is only removed below.
            if (startPage != null) {
                if (startPage.intValue() > 0) {
                    FormSetNode fsn2 = model.getFormSetNode(opn.getTemplateId());
                    // The target form set is entered with this context before it collects pages
                    // into the queue named by the overflow node.
                    model.enterFormSet(fsn2, context);
                    if ( fsn2.hasBody() ) {
                        fsn2.collectSubformPages(model, context, startPage.intValue(), opn.getQueueId());
                    } else {
                        fsn2.collectSectionPages(model, context, startPage.intValue(), opn.getQueueId());
                    }
                }

            } else if (Util
                       .isMode(Util.Mode.PRINTING) ||
                       opn.shouldPrint(model.getBase(), context)) {

                FormSetNode fsn2 = model.getFormSetNode(opn.getTemplateId());
                model.enterFormSet(fsn2, context);
                int firstPage = opn.getStartIndex(model.getBase(), context);
                if (firstPage > 0 && queueKey != null) {
                    // A positive start index is stored under the key only for the duration of the
                    // collection below, because the key is removed once the branch finishes.
                    model.setOverflow(queueKey, firstPage);
                }
                if ( fsn2.hasBody() ) {
                    fsn2.collectSubformPages(model, context, firstPage, opn.getQueueId());
                } else {
                    fsn2.collectSectionPages(model, context,firstPage, opn.getQueueId());
                }
            }
            if (queueKey != null) {
                model.removeOverflow(queueKey);
            }
        } catch (NullPointerException ex) {
            // Any NullPointerException in this method is logged as the template not being found;
            // other exceptions propagate to the caller.
            Logs.getLayoutLogger().error(getClass().getName() +
                            ".formatOverflow: " + opn.getTemplateId() + " not found.", ex);
        }
    }


    /**
     * Appends pages for this node's body to the queue's page list, slicing one dynamic element
     * from startIndex on. With fillPages off and a last page of the same orientation, it first
     * tries to place one slice, or one static copy, in that page's remaining height. It then
     * creates new pages and lays out further slices until layout stops advancing. Exceptions are
     * logged and end the collection.
     */
    public void collectSubformPages(PrintModel model, Context context, int startIndex, String queueId) {

        Map dynamicElements = getBody().getDynamicElements();

        List pages = model.getPages(queueId);

        DynamicElement dynamicElt = null;
        if (dynamicElements.size() > 0) {
            // Only the first dynamic element in the map's iteration order is paged; any others in
            // the body are not sliced here.
            dynamicElt =
                    (DynamicElement)dynamicElements.get(dynamicElements.
                                    keySet().iterator().next());
        } else {
            Logs.getLayoutLogger().debug("FormSetNode id='" + id +
                            "': no dynamic element in one of my ExtraFormPages, assuming fixed page.");
        }

        try {

            if (dynamicElt != null) {
                if (!Util.isMode(Util.Mode.PRINTING) &&
                    dynamicElt.getContentHeight(model) == 0) {
                    dynamicElt = null; // no matter what the context, it will have 0 height!
                }
            }


            PageInfo p;
            // A last page of a different orientation is not reused, and control falls through to
            // the new-page code.
            if (!fillPages && pages.size() > 0) {
                p = (PageInfo)pages.get(pages.size() - 1);

                if (p.getOrientation() == getOrientation()) {
                    // Unlike the new-page case below, the page header height is not counted here.
                    int verticalSpace =
                            getHeaderHeight() + getFooterHeight() +
                            getPageFooterHeight();
                    int availableHeight = p.getAvailableHeight(model);

                    if (dynamicElt != null) {

                        if (availableHeight > verticalSpace) {
                            int height = availableHeight - verticalSpace;
                            // Example: available 500 with header 40, footer 30 and page footer 20
                            // leaves 410. The slice goes on the last page only if measure from
                            // startIndex is at most 410; otherwise startIndex is unchanged and
                            // everything goes to new pages.
                            if (height >= dynamicElt.measure(model, startIndex)) {
                                int end =
                                                dynamicElt
                                                                .layout(model, startIndex,
                                                                                new Dimension(dynamicElt
                                                                                                .getBounds()
                                                                                                .width, height));
                                // No progress from startIndex means nothing remains to lay out, so
                                // no page is added and the method ends.
                                if (end <= startIndex) {
                                    return;
                                }
                                PrintGroup group = new PrintGroup(this);
                                	
                                PrintGroupMember member =
                                                new PrintGroupMember(getSection(0), dynamicElt, startIndex,
                                                                end);
                                member.setHeight(dynamicElt
                                                .getSegmentHeight(model, startIndex, end));
                                group.addMember(member);
                                p.addGroup(group);
                                // The remainder continues on new pages below, starting at end.
                                startIndex = end;
                            }
                        }
                    } else if (availableHeight >= verticalSpace) {

                        // fit another static form on the last page.

                        PrintGroup group = new PrintGroup(this);
                        PrintGroupMember member =
                                        new PrintGroupMember(getSection(0), null, -1,
                                                        -1);

                        member.setHeight(0);
                        group.addMember(member);
                        p.addGroup(group);
                        // A static copy that fits ends the collection without starting a new page.
                        return;
                    }
                }
            }

            // Example: page height 1000 with page header 50, header 40, footer 30 and page footer
            // 20 gives vertical space 140 and slices of up to 860.
            int pageHeight = model.getPageSize(getOrientation()).height;
            int verticalSpace =
                    getPageHeaderHeight() + getHeaderHeight() +
                    getFooterHeight() + getPageFooterHeight();
            int height = pageHeight - verticalSpace;
            if (dynamicElt != null) {
                int subPageIndex = 0;
                // When any band has height, slices are laid out at the computed height and each
                // member gets its measured segment height. With no bands at all, each slice uses
                // the element's own bounds size and the member gets the full page height.
                if (verticalSpace > 0) {
                    int end =
                                    dynamicElt
                                                    .layout(model, startIndex,
                                                                    new Dimension(dynamicElt
                                                                                    .getBounds()
                                                                                    .width, height));
                    // Each pass adds one page. subPageIndex counts pages from 0 within this call,
                    // and pageIndex is the list size before the add, which is the page's position
                    // in the queue list.
                    while (end > startIndex) {
                        p = new PageInfo(id, getOrientation(), getBackgroundPdfRotation());
                        p.setSubPageIndex(subPageIndex++);
                        p.setPageIndex(pages.size());
                        p.setBackgroundPdf(getBackgroundPdf());
                        p.setBackgroundPdfPage(getBackgroundPdfPage());
                        PrintGroup group = new PrintGroup(this);
                        PrintGroupMember member =
                                        new PrintGroupMember(getSection(0), dynamicElt, startIndex,
                                                        end);
                        member.setHeight(dynamicElt
                                        .getSegmentHeight(model, startIndex, end));
                        group.addMember(member);
                        p.addGroup(group);
                        pages.add(p);
                        startIndex = end;
                        end =
                                        dynamicElt
                                                        .layout(model, startIndex,
                                                                        new Dimension(dynamicElt
                                                                                        .getBounds()
                                                                                        .width, height));
                    }
                } else {
                    int end =
                                    dynamicElt
                                                    .layout(model, startIndex,
                                                                    dynamicElt
                                                                                    .getBounds().getSize());

                    while (end > startIndex) {
                        p = new PageInfo(id, getOrientation(), getBackgroundPdfRotation());
                        p.setSubPageIndex(subPageIndex++);
                        p.setPageIndex(pages.size());
                        p.setBackgroundPdf(getBackgroundPdf());
                        p.setBackgroundPdfPage(getBackgroundPdfPage());
                        PrintGroup group = new PrintGroup(this);
                        PrintGroupMember member =
                                        new PrintGroupMember(getSection(0), dynamicElt, startIndex,
                                                        end);
                        member.setHeight(height);
                        group.addMember(member);
                        p.addGroup(group);
                        pages.add(p);
                        startIndex = end;
                        end =
                                        dynamicElt
                                                        .layout(model, startIndex,
                                                                        dynamicElt
                                                                                        .getBounds()
                                                                                        .getSize());
                    }
                }
            } else {

                p = new PageInfo(id, getOrientation(), getBackgroundPdfRotation());
                p.setPageIndex(pages.size());
                p.setBackgroundPdf(getBackgroundPdf());
                p.setBackgroundPdfPage(getBackgroundPdfPage());
                PrintGroup group = new PrintGroup(this);
                PrintGroupMember member =
                                new PrintGroupMember(getSection(0), null, -1, -1);
                // A static page's member gets height 0 when bands take space and the full page
                // height when they take none.
                if (verticalSpace > 0) {
                    member.setHeight(0);
                } else {
                    member.setHeight(height);
                }
                group.addMember(member);
                p.addGroup(group);
                pages.add(p);
            }
        } catch (Exception ex) {

            Logs.getLayoutLogger().error(getClass().getName() +
                            ".collectSubformPages", ex);
        }
    }

    /**
     * Pages the printable child sections of every section into groups on the queue's pages, in
     * section order. A child with a dynamic element is split into members from startIndex until
     * its content height is reached, each fitted to the group's free height. A child without one
     * becomes a single member. A member that doesn't fit closes the current group onto its page
     * and is refitted onto a newly appended page.
     */
    public void collectSectionPages(PrintModel model, Context context, int startIndex, String queueId) {
      // collect the child sections that should be printed
      List printableSections = new ArrayList(sections.size());

      // This list is used only to test for emptiness; shouldPrint is evaluated again for each
      // child in the layout loop below.
      for (int s = 0;s < getSectionCount();s++) {
        List children=getSection(s).getChildren();
        for (Section section : (List<Section>)children) {
            if (section.shouldPrint(model, section.isStatic())) {
              printableSections.add(section);
            }
        }
      }

      // With nothing to print, no page is added, even when fillPages is on.
      if ( printableSections.size() == 0 ) return; // done.

      //get pages to render on.

      PageInfo p;
      List pages;
      pages = model.getPages(queueId);
      // The last page is reused only with fillPages off and a matching orientation; otherwise a
      // fresh page is appended to the queue.
      if (!fillPages && pages.size() != 0) {
        p = (PageInfo)pages.get(pages.size() - 1);

        if (p.getOrientation() != getOrientation()) {
            p = new PageInfo(id, getOrientation(), getBackgroundPdfRotation());
            p.setPageIndex(pages.size());
            p.setBackgroundPdf(getBackgroundPdf());
            p.setBackgroundPdfPage(getBackgroundPdfPage());
            pages.add(p);
        }
      }
      else
      {
                p = new PageInfo(id, getOrientation(), getBackgroundPdfRotation());
                p.setPageIndex(pages.size());
                p.setBackgroundPdf(getBackgroundPdf());
                p.setBackgroundPdfPage(getBackgroundPdfPage());
                pages.add(p);
      }

      PrintGroup group = new PrintGroup(this);
      // The second argument tells the group whether the page had no groups yet.
      group.setAvailableHeight(p.getAvailableHeight(model), p.getGroupCount() == 0);

      for (int s = 0;s < getSectionCount();s++) {
        List children=getSection(s).getChildren();
        for (Section section : (List<Section>)children) {
            if (section.shouldPrint(model, section.isStatic())) {

              //now measure
              DynamicElement dynamicElt=section.getDynamicElement();
              if ( dynamicElt != null ) {
                // startIndex applies to every dynamic child, not only the first. start moves to
                // each member's page end: with content height 900 and members ending at 400 and
                // 900, two members are made.
                for (int start = startIndex;start < dynamicElt.getContentHeight(model);) {
                    PrintGroupMember member = new PrintGroupMember(section,dynamicElt,start);
                    if (member.fitHeight(model, group.getFreeHeight())) {
                        group.addMember(member);
                    } else {	//member does not fit on current page!
                        if (group.getMemberCount() > 0) {
                            // A non-empty group is attached to the page it was filled on before a
                            // new page starts, and the new group begins empty.
                            p.addGroup(group);
                            group = new PrintGroup(this);
                        }
                        p = new PageInfo(id, getOrientation(), getBackgroundPdfRotation());
                        p.setPageIndex(pages.size());
                      	p.setBackgroundPdf(getBackgroundPdf());
                      	p.setBackgroundPdfPage(getBackgroundPdfPage());
                        pages.add(p);
                        group.setAvailableHeight(p.getAvailableHeight(model), true);
                        // The refit result is ignored, so the member is added even if it exceeds a
                        // whole page's free height.
                        member.fitHeight(model, group.getFreeHeight());
                        group.addMember(member);
                    }
                    start = member.getPageEnd();
                }
                }
                else {
                    PrintGroupMember member = new PrintGroupMember(section);
                    if (member.fitHeight(model, group.getFreeHeight())) {
                        group.addMember(member);
                    } else {
                        if (group.getMemberCount() > 0 ) { 
                            p.addGroup(group);
                            group = new PrintGroup(this);
                        }
                        p = new PageInfo(id, getOrientation(), getBackgroundPdfRotation());
                        p.setPageIndex(pages.size());
                        p.setBackgroundPdf(getBackgroundPdf());
                        p.setBackgroundPdfPage(getBackgroundPdfPage());
                        pages.add(p);
                        group.setAvailableHeight(p.getAvailableHeight(model), true);
                        member.fitHeight(model, group.getFreeHeight());
                        group.addMember(member);
                    }
                }
            }
        }
      }
      // Only this step attaches the last open group to the current page.
      if (group.getMemberCount() > 0) {
        p.addGroup(group);
      }
    }

    public void setSection(Section section, int i) {
        // Pads with nulls up to index i: setting index 3 on a one-element list leaves indices 1
        // and 2 null.
        while (i >= sections.size()) {
            sections.add(null);
        }
        sections.set(i, section);
    }

    public int getSectionCount() {
        return sections.size();
    }

    public Section getSection(int i) {
        // Returns null for an index past the end instead of throwing; a padded slot also yields
        // null.
        if ( sections.size() > i) {
            return sections.get(i);
        } else {
            return null;
        }
    }

    public String getBackgroundPdf() {
        return backgroundPdf;
    }

    public void setBackgroundPdf(String s) {
        backgroundPdf = s;
    }

    public int getBackgroundPdfPage() {
        return backgroundPdfPage;
    }

    public void setBackgroundPdfPage(int i) {
        backgroundPdfPage = i;
    }

    public boolean isFillPages() {
        return fillPages;
    }

    public void setFillPages(boolean _fillPages) {
        this.fillPages = _fillPages;
    }

    public List<Section> getSections() {
        // A read-only view of the live list, so later setSection calls show through it.
        return Collections.unmodifiableList(sections);
    }

    public boolean hasBody() {
        return bodySeen;
    }

    public String toString() {
        return Util.format(this,new Object[] {"id",id});
        
    }

}
