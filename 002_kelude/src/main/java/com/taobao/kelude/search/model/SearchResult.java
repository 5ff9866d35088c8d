/*
 * Carries one page of search hits with the total match count, autocomplete terms with their
 * frequencies, a collated query string and a status. Success stays true until setSuccess or
 * addFailureMessage clears it. Messages accumulate in a list that getMessage returns joined by
 * commas. The isDegraded flag is held separately from success.
 */
package com.taobao.kelude.search.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SearchResult<T> {
    /**
     * Total matches overall, which can exceed the size of result when only one page is held.
     */
    int numFound;
    List<T> result;
    List<String> autocompleteTerms;
    Map<String, Long> autocompleteTermFrequency;
    String collatedQueryString;
    boolean success = true;
    boolean isDegraded = false;
    List<String> message = new ArrayList<String>();

    public SearchResult() {
        this.numFound = 0;
        this.result = new ArrayList<T>();
        this.autocompleteTerms = new ArrayList<String>();
        this.autocompleteTermFrequency = new HashMap<>();
    }

    /**
     * The passed list replaces the fresh one, so result is the caller's own list and addResult
     * appends into it.
     */
    public SearchResult(int num, List<T> t) {
        this.result = new ArrayList<T>();
        setNumFound(num);
        setResult(t);
        this.autocompleteTerms = new ArrayList<String>();
    }

    public int getNumFound() {
        return numFound;
    }

    public void setNumFound(int numFound) {
        this.numFound = numFound;
    }

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> r) {
        this.result = r;
    }

    public void addResult(List<T> r) {
        this.result.addAll(r);
    }

    public List<String> getAutocompleteTerms() {
        return autocompleteTerms;
    }

    public void setAutocompleteTerms(List<String> autocompleteTerms) {
        this.autocompleteTerms = autocompleteTerms;
    }

    public String getCollatedQueryString() {
        return collatedQueryString;
    }

    public void setCollatedQueryString(String collatedQueryString) {
        this.collatedQueryString = collatedQueryString;
    }

    public Map<String, Long> getAutocompleteTermFrequency() {
        return autocompleteTermFrequency;
    }

    public void setAutocompleteTermFrequency(Map<String, Long> autocompleteTermsCounts) {
        this.autocompleteTermFrequency = autocompleteTermsCounts;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        // For messages "a" and "b" this returns "a,b"; an empty list gives an empty string.
        return StringUtils.join(this.message, ",");
    }

    public void setMessage(List<String> message) {
        // The given list replaces the current one, so earlier messages are dropped and later adds
        // go into the caller's list.
        this.message = message;
    }

    public void addMessage(String message) {
        this.message.add(message);
    }

    public void addFailureMessage(String message) {
        // Marks failure and records the reason in one call, so callers need not call setSuccess as
        // well.
        this.success = false;
        this.message.add(message);
    }

    public boolean isDegraded() {
        return isDegraded;
    }

    public void setDegraded(boolean isDegraded) {
        this.isDegraded = isDegraded;
    }

}
