/*
 * Builds in-memory keyword indexes of users and answers multi-word queries against them. update or
 * updateFriends replaces two SearchTree fields, one filled with nickname keywords and one with
 * alias keywords. search splits the query and looks each word up in both trees via searchWord.
 * joinMaps then intersects the per-word hits by user id, and each surviving id's hit list becomes
 * a UserSearchResult with highlights. The trees start out null, so one of the update methods must
 * run before search, and each update discards the previous trees rather than merging into them.
 */
package com.selnevo.support.accountmodule.search;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountmodule.manager.AccountManager;
import com.selnevo.support.search.Keywords;
import com.selnevo.support.search.SearchTree;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SearchHelper {

    /**
     * Replaced whole on each update; tree entries are identified by the id held in each Keywords
     * object.
     */
    private SearchTree nameTree = null;
    private SearchTree aliasTree = null;

    private static volatile SearchHelper instance;

    public static SearchHelper getInstance() {
        if (instance == null) {
            synchronized (SearchHelper.class) {
                if (instance == null) {
                    instance = new SearchHelper();
                }
            }
        }
        return instance;
    }

    private SearchHelper() {
    }

    public void update(List<JsonObject> list) {
        nameTree = new SearchTree();
        aliasTree = new SearchTree();

        Gson gson = new Gson();

        for (JsonObject obj : list) {

            // Either key may be missing, and a user object then adds to only the other tree, or to
            // neither.
            if (obj.get("nickname_keywords") != null) {
                Keywords keywords = gson.fromJson(obj.get("nickname_keywords"), Keywords.class);
                nameTree.putName(keywords);
            }

            if (obj.get("alias_keywords") != null) {
                Keywords keywords = gson.fromJson(obj.get("alias_keywords"), Keywords.class);
                aliasTree.putName(keywords);
            }
        }
    }

    public void updateFriends(List<SimpleUserInfoWithKeywords> friends) {
        // A null list keeps the current trees, whereas an empty list clears them.
        if (friends == null) {
            return;
        }

        nameTree = new SearchTree();
        aliasTree = new SearchTree();

        for (SimpleUserInfoWithKeywords simpleUserInfoWithKeywords : friends) {
            if (simpleUserInfoWithKeywords.getNicknameKeywords() != null){
                // This mutates the caller's keyword objects, setting their id to the basic user's
                // leappId so hits from both trees map back to the same user.
                simpleUserInfoWithKeywords.getNicknameKeywords().setId(simpleUserInfoWithKeywords.getBasicUser().getLeappId());
                nameTree.putName(simpleUserInfoWithKeywords.getNicknameKeywords());
            }
            if (simpleUserInfoWithKeywords.getAliasKeywords() != null){
                simpleUserInfoWithKeywords.getAliasKeywords().setId(simpleUserInfoWithKeywords.getBasicUser().getLeappId());
                aliasTree.putName(simpleUserInfoWithKeywords.getAliasKeywords());
            }

        }
    }

    private static class PreResult {
        /**
         * Pairs one tree hit with the field it came from, "nickname" or "alias", which later
         * becomes the highlight's hit key.
         */
        SearchTree.SearchResult searchResult;
        String hintKey;

        public PreResult(SearchTree.SearchResult searchResult, String hintKey) {
            this.searchResult = searchResult;
            this.hintKey = hintKey;
        }
    }

    private Map<String, PreResult> searchWordInTree(SearchTree tree, Map<String, PreResult> preResults, String hintKey, String word) {
        if (preResults == null) {
            preResults = new HashMap<String, PreResult>();
        }
        List<SearchTree.SearchResult> results = tree.search(word);
        for (SearchTree.SearchResult r : results) {
            // The first hit per id wins. Because searchWord queries the name tree first, a user
            // matched in both trees keeps only the nickname hit for that word.
            if (!preResults.containsKey(r.getId())) {
                preResults.put(r.getId(), new PreResult(r, hintKey));
            }
        }
        return preResults;
    }

    private Map<String, PreResult> searchWord(String word) {
        Map<String, PreResult> initialPreResults = searchWordInTree(nameTree, null, "nickname", word);
        return searchWordInTree(aliasTree, initialPreResults, "alias", word);
    }

    private Map<String, List<PreResult>> joinMaps(Map<String, List<PreResult>> map1, Map<String, PreResult> mapResults) {
        Map<String, List<PreResult>> map2 = new HashMap<String, List<PreResult>>();
        for (String key : mapResults.keySet()) {
            // Intersection by id. On the first word map1 is null, so every id starts a new list;
            // after that, only ids already in map1 survive, with this word's hit appended. For
            // "ann lee", a user matching both words ends with two hits, and a user matching only
            // "ann" is dropped at "lee".
            if ((map1 == null) || (map1.containsKey(key))) {
                // include this item in the results
                List<PreResult> value = null;
                if (map1 == null) {
                    value = new LinkedList<PreResult>();
                } else {
                    // The list from map1 is reused and extended in place rather than copied.
                    value = map1.get(key);
                }
                value.add(mapResults.get(key));
                map2.put(key, value);
            }
        }
        return map2;
    }

    private UserSearchResult resultFromPreResult(List<PreResult> preResults) {
        UserSearchResult userSearchResult = null;
        for (PreResult preResult : preResults) {
            // Every PreResult in a list shares one id, so user info is looked up only once, for
            // the first; lists built by joinMaps always hold at least one entry.
            if (userSearchResult == null) {
                userSearchResult = AccountManager.getInstance().getUserInfoInAnyModel(preResult.searchResult.getId(), UserSearchResult.class);
                if (userSearchResult == null) {
                    userSearchResult = new UserSearchResult();
                }
                // A fresh highlights list replaces any the lookup returned, so highlights reflect
                // only this query.
                userSearchResult.setHighlights(new LinkedList<Highlight>());
            }
            Highlight highlight = new Highlight();
            highlight.setHitKey(preResult.hintKey);
            highlight.setStart(preResult.searchResult.getHighlightedStart());
            highlight.setEnd(preResult.searchResult.getHighlightedEnd());
            userSearchResult.getHighlights().add(highlight);
        }
        return userSearchResult;
    }

    public List<UserSearchResult> search(String word) {
        // Splits on each space or plus sign. Consecutive or leading separators yield empty tokens,
        // which are skipped below.
        String[] words = word.split("[ +]");
        Map<String, List<PreResult>> preResults = null;
        for (int i = 0; i < words.length; ++i) {
            word = words[i];
            if (word.length() == 0) {
                // we skip empty words
                continue;
            }
            if (word.equals("-")) {
                // a lone "-" is ignored
                continue;
            }
            // Each kept word narrows the result set, so a query acts as an AND of its words.
            preResults = joinMaps(preResults, searchWord(word));
        }

        List<List<PreResult>> preResultsList = new LinkedList<List<PreResult>>();
        // preResults stays null when every token was skipped, for example on an empty query, and
        // search then returns an empty list.
        if (preResults != null) {
            // HashMap key order, so results come back in no defined order.
            for (final String id : preResults.keySet()) {
                preResultsList.add(preResults.get(id));
            }
        }

        List<UserSearchResult> results = new LinkedList<UserSearchResult>();
        for (List<PreResult> l : preResultsList) {
            results.add(resultFromPreResult(l));
        }

        return results;
    }

}
