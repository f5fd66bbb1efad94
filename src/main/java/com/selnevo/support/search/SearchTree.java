/*
 * Builds an in-memory prefix index over display names, so a name can be found by typing the name
 * itself, its full pinyin or its pinyin initials, starting at any token. getKeywords splits a name
 * into tokens and derives up to three variant token lists. putName(Keywords) turns every suffix of
 * every variant into a radix-tree key that holds per-name hits with their ids. search
 * prefix-matches a normalised query, and itemToResult maps the matched part back to a character
 * range of the name. The tree is the only shared state, and clear swaps in a fresh empty one.
 */
package com.selnevo.support.search;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.googlecode.concurrenttrees.radix.ConcurrentRadixTree;
import com.googlecode.concurrenttrees.radix.RadixTree;
import com.googlecode.concurrenttrees.radix.node.concrete.DefaultCharArrayNodeFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchTree {
    /**
     * The key is a token suffix with separators removed; the value maps "name--offset" to the hit
     * for that name starting at that character offset.
     */
    private RadixTree<Map<String, SearchHit>> tree;

    public SearchTree() {
        tree = new ConcurrentRadixTree<>(new DefaultCharArrayNodeFactory());
    }

    /**
     * Replaces the whole tree rather than emptying it, so iterators already taken by a running
     * search keep walking the old instance.
     */
    public void clear() {
        tree = new ConcurrentRadixTree<>(new DefaultCharArrayNodeFactory());
    }

    public List<SearchResult> search(String key) {
        // Normalised the same way keys are built: lower case with spaces and hyphens dropped, so
        // "Ab-C" looks up "abc".
        key = key.toLowerCase().replaceAll(" ", "").replaceAll("-", "");
        // Prefix match: every key that starts with the query contributes its map, so an empty
        // query returns every indexed hit.
        Iterable<Map<String, SearchHit>> iter = tree.getValuesForKeysStartingWith(key);
        Iterator<Map<String, SearchHit>> iterator = iter.iterator();
        // One result per key, name offset and id, so an id indexed under several keys that share
        // the prefix appears once for each of them.
        List<SearchResult> list = new LinkedList<>();
        while (iterator.hasNext()) {
            Map<String, SearchHit> map = iterator.next();
            Iterator<String> keySetIterator = map.keySet().iterator();
            while (keySetIterator.hasNext()) {
                String name = keySetIterator.next();
                SearchHit hit = map.get(name);
                Iterator<String> it = hit.ids.iterator();
                while (it.hasNext()) {
                    String id = it.next();
                    // hit.words and hit.start come from the suffix that produced this key, so the
                    // highlight is measured from where that suffix begins in the name.
                    SearchResult result = itemToResult(id, hit.extra, hit.name, hit.start, hit.words, key);
                    list.add(result);
                }
            }
        }
        return list;
    }

    /**
     * Walks the per-character words of the hit, consuming the query from the front, until the
     * query is used up or a word is not fully covered. Each word stands for one character of the
     * name, so start moves by one per word, and separators move it without consuming anything. A
     * partly typed word stops the walk but still counts its character. Example: words [a, b, " ",
     * c] from offset 0 with key "abc" give end 4; words [zhong, guo] with key "zh" give end start
     * + 1.
     */
    private SearchResult itemToResult(String id, String extra, String name, int start, List<String> words, String key) {
        SearchResult result = new SearchResult();
        result.id = id;
        result.name = name;
        result.extra = extra;
        result.highlightedStart = start;
        int index = 0;
        while (key.length() > 0) {
            String item = words.get(index);
            if (item.equals(" ") || item.equals("-")) {
                index++;
                start++;
                continue;
            }
            if (key.startsWith(item)) {
                key = key.substring(item.length());
                start++;
                index++;
            } else {
                start++;
                break;
            }
        }
        // The end is exclusive: characters highlightedStart up to highlightedEnd - 1 of the name
        // are highlighted.
        result.highlightedEnd = start;
        return result;
    }

    /**
     * Calling this again for another id with the same name adds that id to the same hits; the
     * extra from the first call is kept.
     */
    public void putName(String name, String id, String extra) {
        Keywords keywords = getKeywords(name, id, extra);
        putName(keywords);
    }

    /**
     * Null input is ignored. For each variant list and each non-separator token position i, the
     * suffix from i is indexed. Example: tokens [ab, " ", c] give key "abc" at offset 0 and key
     * "c" at offset 3, because the offset sums the lengths of the original tokens before i (2 +
     * 1).
     */
    public void putName(Keywords keywords) {
        if (keywords == null) {
            return;
        }
        for (int j = 0; j < keywords.getKeywords().size(); j++) {
            Keyword keyword = keywords.getKeywords().get(j);
            List<String> chars = keyword.getWord();
            for (int k = 0; k < keyword.getMaps().size(); k++) {
                List<String> list = keyword.getMaps().get(k);
                for (int i = 0; i < list.size(); i++) {
                    // A key starting at a separator would equal the key of the next token but
                    // carry an offset pointing at the separator, so such positions are skipped.
                    if (list.get(i).equals(" ") || list.get(i).equals("-")) {
                        continue;
                    }
                    String name = keywords.getName();
                    String id = keywords.getId();
                    StringBuilder sb = new StringBuilder();
                    // Separators are left out of the key to match the query normalisation in
                    // search.
                    for (int m = i; m < list.size(); m++) {
                        if (list.get(m).equals(" ") || list.get(m).equals("-")) {

                        } else {
                            sb.append(list.get(m));
                        }
                    }
                    String key = sb.toString();
                    int start = 0;
                    // Offsets always come from the original tokens (chars), so a pinyin variant
                    // still highlights the name's own characters.
                    for (int m = 0; m < i; m++) {
                        start += chars.get(m).length();
                    }
                    List<String> words = new LinkedList<>();
                    // Builds one entry per name character from i onwards: a single-character token
                    // contributes its variant text, while a longer token is split into its
                    // original characters.
                    for (int m = i; m < list.size(); m++) {
                        if (chars.get(m).length() == 1) {
                            words.add(list.get(m));
                        } else {
                            String word = chars.get(m);
                            for (int n = 0; n < word.length(); n++) {
                                words.add(word.substring(n, n + 1));
                            }
                        }
                    }
                    // Maps are shared per key, so different names whose suffixes reduce to the
                    // same key sit side by side in one map.
                    Map<String, SearchHit> map = tree.getValueForExactKey(key);
                    if (map == null) {
                        map = new HashMap<>();
                    }
                    // Adding the offset to the name keeps hits for the same name at different
                    // offsets apart, each with its own highlight start.
                    String newName = name + "--"  + start;
                    SearchHit hit = map.get(newName);
                    if (hit == null) {
                        hit = new SearchHit();
                        hit.start = start;
                        hit.name = name;
                        hit.words = words;
                        hit.extra = keywords.getExtra();
                        hit.ids = new HashSet<>();
                        map.put(newName, hit);
                    }
                    // A repeat of name, offset and key only adds the id; words and extra from the
                    // first insertion are kept.
                    hit.ids.add(id);
                    // Put on every pass so that a newly created map is stored; for an existing map
                    // this stores the same instance again.
                    tree.put(key, map);
                }
            }
        }
    }

    /**
     * Splits the lower-cased name into tokens. Each character that the pinyin library changes, and
     * each space or hyphen, becomes its own token, while runs of unchanged characters stay
     * together. From these tokens it builds up to three variant lists of equal length: the tokens,
     * their full pinyin and their initials, adding the last two only when they differ from the
     * tokens. Example: "ab c" with no convertible characters yields tokens [ab, " ", c] and only
     * the first variant.
     */
    public Keywords getKeywords(String name, String id, String extra) {
        String lowerName = name.toLowerCase();
        Keyword keyword = new Keyword();
        List<String> list = new LinkedList<>();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lowerName.length(); i++) {
            String c = lowerName.substring(i, i + 1);
            String pinyin = c;
            try {
                // On a conversion failure the character is kept as it is and so counts as
                // unconvertible.
                pinyin = PinyinHelper.convertToPinyinString(c, "", PinyinFormat.WITHOUT_TONE);
            } catch (PinyinException e) {

            }
            if (c.equals(pinyin) && !c.equals(" ") && !c.equals("-")) {
                sb.append(c);
            } else {
                if (sb.length() > 0) {
                    list.add(sb.toString());
                    sb = new StringBuilder();
                }
                list.add(c);
            }
        }
        if (sb.length() > 0) {
            list.add(sb.toString());
        }
        // The same list object is both the word list and the first variant, and putName measures
        // offsets from it.
        keyword.setWord(list);
        List<List<String>> lists = new LinkedList<>();
        lists.add(list);
        List<String> pinyinList = new LinkedList<>();
        for (int i = 0; i < list.size(); i++) {
            String pinyin = list.get(i);
            try {
                String newPinyin = pinyin(pinyin);
                if (newPinyin == null) {
                    // The local override wins; the library is asked only when the override returns
                    // null, and a library failure leaves the token unchanged.
                    pinyin = PinyinHelper.convertToPinyinString(pinyin, "", PinyinFormat.WITHOUT_TONE);
                } else {
                    pinyin = newPinyin;
                }
            } catch (PinyinException e) {
            }
            pinyinList.add(pinyin);
        }
        addToMapIfNotTheSame(lists, list, pinyinList);
        List<String> shortList = new LinkedList<>();
        for (int i = 0; i < list.size(); i++) {
            String pinyin = list.get(i);
            // Only single-character tokens are reduced to initials; longer tokens are runs of
            // unconverted characters and pass through unchanged.
            if (pinyin.length() == 1) {
            } else {
                shortList.add(pinyin);
                continue;
            }
            try {
                String newShort = shortPinyin(pinyin);
                if (newShort != null) {
                    pinyin = newShort;
                } else {
                    pinyin = PinyinHelper.getShortPinyin(pinyin);
                }
            } catch (PinyinException e) {
            }
            shortList.add(pinyin);
        }
        addToMapIfNotTheSame(lists, list, shortList);
        keyword.setMaps(lists);
        Keywords keywords = new Keywords();
        keywords.setId(id);
        keywords.setName(name);
        keywords.setExtra(extra);
        List<Keyword> keywords1 = new LinkedList<>();
        keywords1.add(keyword);
        keywords.setKeywords(keywords1);
        return keywords;
    }

    /**
     * Gives a fixed reading for one character in place of the library's, and null for every other
     * input.
     */
    private String pinyin(String string) {
        if (string.equals("调")) {
            return "diao";
        }
        return null;
    }

    /**
     * Gives the initial that matches the fixed reading in pinyin, so the full and short variants
     * agree for that character.
     */
    private String shortPinyin(String string) {
        if (string.equals("调")) {
            return "d";
        }
        return null;
    }

    /**
     * Adds list2 only when it has the same length as list1 and differs at some position; an
     * identical variant would only repeat the same keys and hits. Lists of different lengths are
     * never added.
     */
    private void addToMapIfNotTheSame(List<List<String>> arrayList, List<String> list1, List<String> list2) {
        if (list1.size() == list2.size()) {
            boolean same = true;
            for (int i = 0; i < list1.size(); i++) {
                if (!list1.get(i).equals(list2.get(i))) {
                    same = false;
                }
                if (!same) break;
            }
            if (!same) {
                arrayList.add(list2);
            }
        } else {
            return;
        }
    }

    /**
     * Search output: highlightedStart is inclusive and highlightedEnd exclusive, both character
     * offsets into name.
     */
    public static class SearchResult {
        String name;
        String extra;
        String id;
        int highlightedStart;
        int highlightedEnd;

        public SearchResult() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public int getHighlightedStart() {
            return highlightedStart;
        }

        public void setHighlightedStart(int highlightedStart) {
            this.highlightedStart = highlightedStart;
        }

        public int getHighlightedEnd() {
            return highlightedEnd;
        }

        public void setHighlightedEnd(int highlightedEnd) {
            this.highlightedEnd = highlightedEnd;
        }
    }

    /**
     * One indexed suffix of a name: start is its character offset, words holds one entry per name
     * character from there, and ids collects every id put under the same name and offset.
     */
    private static class SearchHit {
        int start;
        Set<String> ids;
        List<String> words;
        String extra;
        String name;
    }
}
