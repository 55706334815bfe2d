/*
 * Feeds RCL text to RclParser and checks the kind and image of every token it returns, plus the
 * colour category of a few kinds. The tokens helper joins all images back together and compares
 * the result with the input. So each test also shows that whitespace, comments and quotes come out
 * as tokens of their own and no character is dropped.
 */
package com.sybase.rsmplugin.grammar;

import static org.junit.Assert.assertEquals;

import com.sybase.central.editor.Token;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Splitting RCL text into tokens the way the editor colours it: the parser is given the text
 * with ReInit and read with getNextToken until EOF; each kind maps to a colour category.
 */
public class RclParserTokenManagerTest
{
    /**
     * JUnit 4 makes a new test-class instance for each test method, so each test has its own
     * parser; tokens still resets it with ReInit before every text.
     */
    private final RclParser _parser = new RclParser();

    /** Reads all tokens of the text as "kind:image" strings; checks that no character is lost. */
    private List<String> tokens(String text)
    {
        _parser.ReInit(new StringReader(text));
        List<String> result = new ArrayList<String>();
        StringBuilder all = new StringBuilder();
        // Reading stops at the first EOF token, which is neither recorded nor added to the joined
        // text.
        for (Token t = _parser.getNextToken(); t.kind != RclParserConstants.EOF; t = _parser.getNextToken())
        {
            result.add(t.kind + ":" + t.image);
            all.append(t.image);
        }
        assertEquals(text, all.toString());
        return result;
    }

    @Test
    public void keywordsAnyCaseNamesLiteralsAndOperators()
    {
        // The same kind of keyword token comes back for "SUSPEND" in upper case and "connection"
        // in lower case. The doubled quote in 'it''s' stays inside one string literal, and the
        // double-quoted name is a single token although it contains a space.
        List<String> t = tokens("SUSPEND connection to ds1.pubs2 set x = 'it''s' (\"my name\" 0x1F 1.5e3)");
        int ws = RclParserConstants.WHITE_SPACE;
        assertEquals(List.of(
            RclParserConstants.keyword76 + ":SUSPEND", ws + ": ",
            RclParserConstants.keyword14 + ":connection", ws + ": ",
            RclParserConstants.keyword82 + ":to", ws + ": ",
            RclParserConstants.IDENTIFIER + ":ds1", "120:.", RclParserConstants.IDENTIFIER + ":pubs2", ws + ": ",
            RclParserConstants.keyword69 + ":set", ws + ": ",
            RclParserConstants.IDENTIFIER + ":x", ws + ": ", RclParserConstants.operator0 + ":=", ws + ": ",
            RclParserConstants.STRING_LITERAL + ":'it''s'", ws + ": ",
            RclParserConstants.punctuation0 + ":(", RclParserConstants.IDENTIFIER_STRING + ":\"my name\"", ws + ": ",
            RclParserConstants.INTEGER_LITERAL + ":0x1F", ws + ": ",
            RclParserConstants.FLOATING_POINT_LITERAL + ":1.5e3", RclParserConstants.punctuation1 + ":)"), t);
        assertEquals(1, _parser.getCategory(RclParserConstants.keyword76));
        assertEquals(4, _parser.getCategory(RclParserConstants.STRING_LITERAL));
    }

    @Test
    public void commentsRunToTheLineEndOrTheirClose()
    {
        List<String> t = tokens("-- drop route\nresume /* over\ntwo lines */ go");
        assertEquals(List.of(
            RclParserConstants.SINGLE_LINE_COMMENT + ":-- drop route",
            RclParserConstants.SINGLE_LINE_COMMENT_COMPLETE + ":\n",
            RclParserConstants.keyword62 + ":resume", RclParserConstants.WHITE_SPACE + ": ",
            RclParserConstants.IN_MULTI_LINE_COMMENT + ":/*",
            RclParserConstants.MULTI_LINE_COMMENT + ": over\ntwo lines */",
            RclParserConstants.WHITE_SPACE + ": ", RclParserConstants.IDENTIFIER + ":go"), t);
        assertEquals(2, _parser.getCategory(RclParserConstants.MULTI_LINE_COMMENT));
    }

    @Test
    public void aStringNotClosedOnItsLineIsAnOpenString()
    {
        // The tokens are set, space, password, space, so index 4 is the string. A quote left open
        // ends at the line break, the break is plain whitespace, and x is read as a name again.
        List<String> t = tokens("set password 'abc\nx");
        assertEquals(RclParserConstants.OPEN_STRING_LITERAL0 + ":'abc", t.get(4));
        assertEquals(RclParserConstants.WHITE_SPACE + ":\n", t.get(5));
        assertEquals(RclParserConstants.IDENTIFIER + ":x", t.get(6));
        assertEquals(5, _parser.getCategory(RclParserConstants.OPEN_STRING_LITERAL0));
    }
}
