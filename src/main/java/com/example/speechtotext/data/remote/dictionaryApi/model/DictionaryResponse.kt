/*
 * Gives a named list type to DictionaryResponseItem entries, the form in which SuccessFulResponse
 * carries its result.
 */
package com.example.speechtotext.data.remote.dictionaryApi.model

/**
 * Each override below only calls the ArrayList version, so behaviour matches a plain ArrayList of
 * DictionaryResponseItem.
 */
class DictionaryResponse<T> : ArrayList<DictionaryResponseItem>(){
    override fun indexOf(element: DictionaryResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: DictionaryResponseItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first item equal to element; because DictionaryResponseItem is a data
     * class, equality compares every field.
     */
    override fun remove(element: DictionaryResponseItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): DictionaryResponseItem {
        return super.removeAt(index)
    }
    override fun contains(element: DictionaryResponseItem): Boolean {
        return super.contains(element)
    }
}
