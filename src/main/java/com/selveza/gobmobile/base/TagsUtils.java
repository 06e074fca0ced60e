package com.selveza.gobmobile.base;

public class TagsUtils
{
    /**
     * Builds the text produced by completing the word before index with tag. index must be in
     * 0..text.length(), or substring throws.
     */
    private static String extractPrefix(String text, String tag, int index)
    {
        String prefix = text.substring(0, index);
        int indexOFLastSpace = prefix.lastIndexOf(' ');
        String result;

        if (indexOFLastSpace != -1)
        {
            // lastWord is the last word before index and textBeforeLastWord is the text before
            // it. Text "pay inv", index 7, tag "Invoice" gives "pay Invoice".
            String lastWord = prefix.substring(indexOFLastSpace).trim();
            String textBeforeLastWord = text.substring(0, indexOFLastSpace).trim();

            //If the tag contains the string substring, replace
            // the substring with the tag itself.
            if (tag.toLowerCase().contains(lastWord.toLowerCase()))
            {
                result = textBeforeLastWord + " " + tag;
            }
            else
            {
                result = prefix + " " + tag;
            }

            if (indexOFLastSpace == (text.length() - 1))
            {
                // The text ends with a space: if the tag contains the last word,
                // replace that word with the tag.
                String[] last = text.split(" ");
                // split drops trailing empty strings, so this is the final word, not the empty
                // piece after the space. This comparison is case-sensitive.
                if (tag.contains(last[last.length - 1]))
                {
                    String trimmedText = text.trim();
                    int indexOfSecondLastWord = trimmedText.lastIndexOf(" ");
                    String substringText = indexOfSecondLastWord == -1 ? "" : trimmedText.substring(0, indexOfSecondLastWord) + " ";
                    result = substringText + tag;
                }
            }
        }
        else
        {
            if (tag.toLowerCase().contains(prefix.toLowerCase()))
            {
                result = tag;
            }
            else
            {
                result = prefix + " " + tag;
            }
        }
        return result;
    }
}
