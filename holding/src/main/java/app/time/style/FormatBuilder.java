/*
 * Collects printer and parser elements in a flat list kept as pairs, with each printer at an even
 * index and its parser right after it, and turns such a list into one printer and one parser.
 * addField appends a FieldSpec that fills both slots of a pair and records it in the fields table
 * by index. withSuffix replaces the newest pair with a copy that carries extra suffix names.
 * pairOf and buildPair are static and accept any such list, and CompositePrinterParser splits a
 * list of pairs into a printer array and a parser array.
 */
package app.time.style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import y1.g_2;

public class FormatBuilder {
    public List<Object> elements;
    /**
     * Settings that addField copies into each new FieldSpec. A builder starts at width 1 to 2 and
     * base 10; maxWidth is computed once, so changing minWidth later does not move it.
     */
    public int minWidth = 1;
    public int maxWidth = minWidth + 1;
    public int radix = 10;
    public boolean optional;
    public boolean signed;
    /**
     * Holds the latest FieldSpec for each index in 10 slots, so addField and withSuffix need an
     * index from 0 to 9 and throw ArrayIndexOutOfBoundsException otherwise. This same array is
     * passed to every FieldSpec as children, so each spec sees entries written later.
     */
    public FieldSpec[] fields;

    static {
        new ConcurrentHashMap<>();
    }

    public FormatBuilder() {
        if (elements == null) {
            elements = new ArrayList();
        } else {
            elements.clear();
        }
        signed = optional = false;
        fields = new FieldSpec[10];
    }

    /**
     * Returns a two-slot array with the printer in slot 0 and the parser in slot 1; an empty list
     * puts the shared EmptyPart in both slots.
     */
    public static Object[] pairOf(List<Object> elements) {
        int size = elements.size();
        if (size == 0) {
            Object[] pair = new Object[2];
            pair[1] = pair[0] = EmptyPart.EMPTY;
            return pair;
        } else if (size == 1) {
            return new Object[] {
                elements.get(0),
                elements.get(1)
            };
        } else {
            // Two or more entries merge into one CompositePrinterParser, which is used as both
            // printer and parser.
            Object composite = new CompositePrinterParser(elements);
            return new Object[] {
                composite,
                composite
            };
        }
    }

    /**
     * A true printer flag leaves the printer slot null and keeps only the parser, and a true
     * parser flag does the reverse; with both false, both are kept. Both true throws
     * IllegalStateException before the list is read.
     */
    public static g_2 buildPair(List<Object> list, boolean printer, boolean parser) {
        if (printer && parser) {
            throw new IllegalStateException("Builder has created neither a printer nor a parser");
        }

        int size = list.size();
        // A leading FieldGroup whose printer and parser are both still null takes the rest of the
        // list: the entries after its own pair, from index 2, are built recursively with the same
        // flags and stored into the group, which is then returned in both slots.
        if (size >= 2 && list.get(0) instanceof FieldGroup) {
            FieldGroup group = (FieldGroup) list.get(0);
            if (group.parser == null && group.printer == null) {
                g_2 pair = buildPair(list.subList(2, size), printer, parser);
                group.printer = (Printer) pair.b;
                group.parser = (Parser) pair.c_4;
                return new g_2(group, group);
            }
        }

        Object[] pair = pairOf(list);
        return printer ? new g_2(null, (Parser) pair[1]) :
               parser  ? new g_2((Printer) pair[0], null) :
                         new g_2((Printer) pair[0], (Parser) pair[1]);
    }

    public final FormatBuilder addPair(Printer printer, Parser parser) {
        elements.add(printer);
        elements.add(parser);
        optional |= false;
        signed |= false;
        return this;
    }

    /**
     * Adds an unsigned spec as both halves of a new pair and records it under index, replacing any
     * earlier spec there.
     */
    public final void addField(int index) {
        FieldSpec spec = new FieldSpec(minWidth, maxWidth, radix, false, index, fields, null, null);
        addPair(spec, spec);
        fields[index] = spec;
    }

    /**
     * The newest pair must be a single FieldSpec in both slots, as addField or an earlier
     * withSuffix leaves it; an empty list or any other pair throws IllegalStateException.
     */
    public FormatBuilder withSuffix(String suffix) {
        LiteralNames names = new LiteralNames(suffix);
        Object printer = null;
        Object parser = null;
        int size = elements.size();
        if (size > 0) {
            printer = elements.get(elements.size() - 2);
            parser = elements.get(elements.size() - 1);
        }
        if (printer == null || parser == null || printer != parser || !(printer instanceof FieldSpec)) {
            throw new IllegalStateException("No field to apply suffix to");
        }
        // Specs are immutable, so a copy replaces both slots and the table entry. After addField,
        // calling withSuffix("a") gives suffix names "a", and a further withSuffix("b") gives a
        // SuffixedNames whose only name is "ab".
        FieldSpec newSpec = new FieldSpec((FieldSpec) printer, names);
        elements.set(elements.size() - 2, newSpec);
        elements.set(elements.size() - 1, newSpec);
        fields[newSpec.index] = newSpec;
        return this;
    }

    public final void validate() throws IllegalStateException {
    }

    /**
     * Its printer and parser start null and are filled by buildPair from the entries that follow
     * the group.
     */
    public static class FieldGroup implements Printer, Parser {
        public volatile Printer printer;
        public volatile Parser parser;
        public final Printer basePrinter;
        public final Parser baseParser;

        public FieldGroup(String printerNames, String parserNames, String[] variants, Printer printer, Parser parser, boolean mergeChars, boolean validateGroup) {
            if (!printerNames.equals(parserNames) || (variants != null && variants.length != 0)) {
                TreeSet sorted = new TreeSet(String.CASE_INSENSITIVE_ORDER);
                sorted.add(printerNames);
                sorted.add(parserNames);
                if (variants != null) {
                    for (int i = variants.length; --i >= 0;) {
                        sorted.add(variants[i]);
                    }
                }
                List list = new ArrayList(sorted);
                Collections.reverse(list);
                String[] merged = (String[]) list.toArray(new String[list.size()]);
            }
            basePrinter = printer;
            baseParser = parser;
        }
    }

    public static class FieldSpec implements Printer, Parser {
        public final int minWidth;
        public final int maxWidth;
        public final int radix;
        public final boolean signed;
        public final int index;
        public final FieldSpec[] children;
        public final Names prefixNames;
        public final Names suffixNames;

        public FieldSpec(int minWidth, int maxWidth, int radix, boolean signed, int index, 
                        FieldSpec[] children, Names prefixNames, Names suffixNames) {
            this.minWidth = minWidth;
            this.maxWidth = maxWidth;
            this.radix = radix;
            this.signed = signed;
            this.index = index;
            this.children = children;
            this.prefixNames = prefixNames;
            this.suffixNames = null;
        }

        public FieldSpec(FieldSpec other, Names suffix) {
            this.minWidth = other.minWidth;
            this.maxWidth = other.maxWidth;
            this.radix = other.radix;
            this.signed = other.signed;
            this.index = other.index;
            this.children = other.children;
            this.prefixNames = other.prefixNames;
            Names otherSuffix = other.suffixNames;
            this.suffixNames = otherSuffix != null ? new SuffixedNames(otherSuffix, suffix) : suffix;
        }
    }

    public static class EmptyPart implements Printer, Parser {
        public static final EmptyPart EMPTY = new EmptyPart("");

        public EmptyPart(String name) {}
    }

    public static class CompositePrinterParser implements Printer, Parser {
        public final Printer[] printers;
        public final Parser[] parsers;

        public CompositePrinterParser(List<Object> elements) {
            ArrayList printerList = new ArrayList();
            ArrayList parserList = new ArrayList();
            
            // Reads one pair per step, the printer at i and the parser at i + 1, so an odd-length
            // list throws IndexOutOfBoundsException on the last step.
            for (int i = 0, size = elements.size(); i < size; i += 2) {
                Object element = elements.get(i);
                if (element instanceof Printer) {
                    // A nested composite adds its own entries instead of itself, so the result is
                    // never nested: entries [a, a, c, c], where c holds printers [p, q], give
                    // printers [a, p, q]. Entries that are not a Printer are dropped, and when
                    // nothing is collected the array is null, not empty.
                    if (element instanceof CompositePrinterParser) {
                        Printer[] nested = ((CompositePrinterParser) element).printers;
                        if (nested != null) {
                            for (int j = 0; j < nested.length; j++) {
                                printerList.add(nested[j]);
                            }
                        }
                    } else {
                        printerList.add(element);
                    }
                }

                element = elements.get(i + 1);
                if (element instanceof Parser) {
                    if (element instanceof CompositePrinterParser) {
                        Parser[] nested = ((CompositePrinterParser) element).parsers;
                        if (nested != null) {
                            for (int j = 0; j < nested.length; j++) {
                                parserList.add(nested[j]);
                            }
                        }
                    } else {
                        parserList.add(element);
                    }
                }
            }

            if (printerList.size() <= 0) {
                printers = null;
            } else {
                printers = (Printer[]) printerList.toArray(new Printer[printerList.size()]);
            }

            if (parserList.size() <= 0) {
                parsers = null;
            } else {
                parsers = (Parser[]) parserList.toArray(new Parser[parserList.size()]);
            }
        }
    }

    public interface Names {
        String[] getNames();
        void collectNames(Set<Names> names);
    }

    public abstract static class AbstractNames implements Names {
        public volatile String[] cachedNames;

        /**
         * cachedNames is computed on the first call only; later calls change nothing, even with a
         * different set, and concurrent first calls may each compute it.
         */
        @Override
        public void collectNames(Set<Names> names) {
            if (cachedNames == null) {
                // Keeps the first shortest name among this object's own names. With no own names,
                // minLength stays Integer.MAX_VALUE and shortest stays null, so nothing is
                // collected.
                int minLength = Integer.MAX_VALUE;
                String shortest = null;
                String[] allNames = getNames();
                
                for (String name : allNames) {
                    if (name.length() < minLength) {
                        minLength = name.length();
                        shortest = name;
                    }
                }

                HashSet uniqueNames = new HashSet();
                for (Names other : names) {
                    if (other == null) {
                        continue;
                    }

                    String[] otherNames = other.getNames();
                    for (String name : otherNames) {
                        // Keeps other names that are longer than that shortest name, or equal to
                        // it ignoring case but cased differently. With own names {"ab"} and other
                        // names {"a", "AB", "abc", "ab"}, only "AB" and "abc" are kept. Null
                        // members of the set are skipped, and the HashSet drops duplicates and
                        // keeps no order.
                        if (name.length() > minLength ||
                           (name.equalsIgnoreCase(shortest) && !name.equals(shortest))) {
                            uniqueNames.add(name);
                        }
                    }
                }
                
                cachedNames = (String[]) uniqueNames.toArray(new String[uniqueNames.size()]);
            }
        }
    }

    public static class LiteralNames extends AbstractNames {
        public final String text;
        
        public LiteralNames(String text) {
            this.text = text;
        }

        @Override
        public String[] getNames() {
            return new String[] { text };
        }
    }

    public static class SuffixedNames extends AbstractNames {
        public final Names prefixNames;
        public final Names suffixNames;
        public final String[] combinedNames;

        /**
         * Joins every prefix name with every suffix name and drops duplicates: {"a", "b"} with
         * {"x"} gives "ax" and "bx", while {"a", "ab"} with {"b", ""} gives "ab", "a" and "abb",
         * because "ab" arises twice. The order follows the HashSet.
         */
        public SuffixedNames(Names prefix, Names suffix) {
            this.prefixNames = prefix;
            this.suffixNames = suffix;
            
            HashSet combinedSet = new HashSet();
            for (String prefixName : prefix.getNames()) {
                for (String suffixName : suffix.getNames()) {
                    combinedSet.add(prefixName + suffixName);
                }
            }
            
            combinedNames = (String[]) combinedSet.toArray(new String[combinedSet.size()]);
        }

        @Override
        public String[] getNames() {
            return (String[]) combinedNames.clone();
        }
    }
}
