/*
 * Supplies a syntax-highlighting editor with token categories and fixed language facts for RCL
 * text, reading through an RclParserTokenManager that sits on a UCode_CharStream. A constructor or
 * ReInit connects the char stream to the token manager and starts a fresh token chain.
 * getNextToken, getToken, jj_ntk and jj_consume_token then walk a singly linked list of Token
 * objects, asking the token manager for a new token only when the chain runs out. The static block
 * fills a table at class load that getCategory uses to turn a token kind into a category number.
 * generateParseException reports the kind that jj_consume_token last expected.
 */
package com.sybase.rsmplugin.grammar;

import com.sybase.central.editor.ParseException;
import com.sybase.central.editor.Parser;
import com.sybase.central.editor.Token;
import com.sybase.central.editor.UCode_CharStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Vector;

/**
 * Implementing RclParserConstants lets the class use tokenImage and the kind constants without
 * qualification.
 */
public class RclParser implements Parser, RclParserConstants {
    // Maps token kinds to editor highlighting categories
    private static final int _tokenTable[] = new int[RclParserConstants.tokenImage.length];
    public RclParserTokenManager token_source;
    UCode_CharStream jj_input_stream;
    /**
     * The last token consumed; its next field holds any lookahead tokens already read, so they are
     * never fetched twice.
     */
    public Token token;
    public Token jj_nt;
    /**
     * Holds the next token's kind as cached by jj_ntk(), or -1 when that cache is stale; every
     * advance resets it to -1.
     */
    private int jj_ntk;
    /**
     * Counts successful advances; both jj_consume_token and getNextToken increment it.
     */
    private int jj_gen;
    private final int[] jj_la1 = new int[0];
    private final int[] jj_la1_0 = new int[0];
    private final int[] jj_la1_1 = new int[0];
    private final int[] jj_la1_2 = new int[0];
    private final int[] jj_la1_3 = new int[0];

    public RclParser() {
        // Starts on an empty reader with line and column 0, so ReInit can later supply real input
        // to the same objects.
        jj_input_stream = new UCode_CharStream(new StringReader(""), 0, 0);
        token_source = new RclParserTokenManager(jj_input_stream);
        token = new Token();
        jj_ntk = -1;
    }

    public RclParser(InputStream stream) {
        // Line and column counting start at 1 for real input.
        jj_input_stream = new UCode_CharStream(stream, 1, 1);
        token_source = new RclParserTokenManager(jj_input_stream);
        token = new Token();
        jj_ntk = -1;
        jj_gen = 0;
        for (int i = 0; i < 0; i++)
            jj_la1[i] = -1;

    }

    public void ReInit(InputStream stream) {
        // Reuses the existing char stream and token manager, so it needs an instance built by the
        // stream, reader or no-argument constructor; the token-manager constructor leaves
        // jj_input_stream null.
        jj_input_stream.ReInit(stream, 1, 1);
        token_source.ReInit(jj_input_stream);
        // A new Token drops the old chain, so no lookahead from the previous input carries over.
        token = new Token();
        jj_ntk = -1;
        jj_gen = 0;
        for (int i = 0; i < 0; i++)
            jj_la1[i] = -1;

    }

    public RclParser(Reader stream) {
        jj_input_stream = new UCode_CharStream(stream, 1, 1);
        token_source = new RclParserTokenManager(jj_input_stream);
        token = new Token();
        jj_ntk = -1;
        jj_gen = 0;
        for (int i = 0; i < 0; i++)
            jj_la1[i] = -1;

    }

    public void ReInit(Reader stream) {
        jj_input_stream.ReInit(stream, 1, 1);
        token_source.ReInit(jj_input_stream);
        token = new Token();
        jj_ntk = -1;
        jj_gen = 0;
        for (int i = 0; i < 0; i++)
            jj_la1[i] = -1;

    }

    public RclParser(RclParserTokenManager tm) {
        // Tokens come only from the given manager; readChar and the offset getters rely on
        // jj_input_stream, which this constructor leaves unset.
        token_source = tm;
        token = new Token();
        jj_ntk = -1;
        jj_gen = 0;
        for (int i = 0; i < 0; i++)
            jj_la1[i] = -1;

    }

    public void ReInit(RclParserTokenManager tm) {
        token_source = tm;
        token = new Token();
        jj_ntk = -1;
        jj_gen = 0;
        for (int i = 0; i < 0; i++)
            jj_la1[i] = -1;

    }

    private Token jj_consume_token(int kind) throws ParseException {
        Token oldToken;
        // If getToken or jj_ntk has already fetched the next token, it is taken from token.next
        // instead of from the token manager.
        if ((oldToken = token).next != null) token = token.next;
        else token = token.next = token_source.getNextToken();
        jj_ntk = -1;
        if (token.kind == kind) {
            jj_gen++;
            return token;
        } else {
            // On a mismatch the position rolls back, but the fetched token stays linked at
            // token.next, so a retry with another kind sees the same token; jj_kind records the
            // expected kind for the exception.
            token = oldToken;
            jj_kind = kind;
            throw generateParseException();
        }
    }

    public final Token getNextToken() {
        // Unlike jj_consume_token, this advances whatever kind the next token has.
        if (token.next != null) token = token.next;
        else token = token.next = token_source.getNextToken();
        jj_ntk = -1;
        jj_gen++;
        return token;
    }

    /**
     * Looks ahead without moving token: index 0 returns the current token and 1 the next one, with
     * tokens appended to the chain as needed.
     */
    public final Token getToken(int index) {
        Token t = token;
        for (int i = 0; i < index; i++) {
            if (t.next != null) t = t.next;
            else t = t.next = token_source.getNextToken();
        }

        return t;
    }

    private int jj_ntk() {
        // Peeks at the next token's kind, fetching and linking that token if it is missing, and
        // caches the kind in jj_ntk.
        if ((jj_nt = token.next) == null) return jj_ntk = (token.next = token_source.getNextToken()).kind;
        else return jj_ntk = jj_nt.kind;
    }

    /**
     * Rebuilt on each error; each entry is a one-element int array holding one expected kind.
     */
    private Vector jj_expentries = new Vector<>();
    private int jj_expentry[];
    /**
     * -1 means no expected kind is pending.
     */
    private int jj_kind = -1;

    public char readChar() throws IOException {
        return jj_input_stream.readChar();
    }

    public int getBeginOffset() {
        return jj_input_stream.getBeginOffset();
    }

    public int getEndOffset() {
        return jj_input_stream.getEndOffset();
    }

    public final int getCategory(int kind) {
        try {
            // A negative kind or one above 120 throws ArrayIndexOutOfBoundsException, which is
            // caught here so the caller gets category 0.
            return _tokenTable[kind];
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Fixed strings returned through the Parser interface: "begin" and "end" for block bounds and
     * "go" for the statement end.
     */
    public final String getBlockBegin() {
        return "begin";
    }

    public final String getBlockEnd() {
        return "end";
    }

    public final String getStatementEnd() {
        return "go";
    }

    /**
     * Both answers are constants and do not depend on the input.
     */
    public final boolean isCaseSensitive() {
        return false;
    }

    public final boolean isScanWholeDocument() {
        return false;
    }

    public final ParseException generateParseException() {
        // Cleared first so entries from an earlier error are not reported again.
        jj_expentries.removeAllElements();
        boolean la1tokens[] = new boolean[121];
        for (int i = 0; i < 121; i++)
            la1tokens[i] = false;

        // For example, after jj_consume_token(116) fails, slot 116 is set and jj_kind goes back to
        // -1, so a later call reports only newly recorded kinds; the result holds {{116}}, shown
        // through tokenImage[116], the quoted "=".
        if (jj_kind >= 0) {
            la1tokens[jj_kind] = true;
            jj_kind = -1;
        }
        for (int i = 0; i < 0; i++) {
            if (jj_la1[i] != jj_gen) continue;
            for (int j = 0; j < 32; j++) {
                if ((jj_la1_0[i] & (1 << j)) != 0) la1tokens[j] = true;
                if ((jj_la1_1[i] & (1 << j)) != 0) la1tokens[32 + j] = true;
                if ((jj_la1_2[i] & (1 << j)) != 0) la1tokens[64 + j] = true;
                if ((jj_la1_3[i] & (1 << j)) != 0) la1tokens[96 + j] = true;
            }

        }

        // Each flagged kind becomes its own one-token sequence, in ascending kind order.
        for (int i = 0; i < 121; i++)
            if (la1tokens[i]) {
                jj_expentry = new int[1];
                jj_expentry[0] = i;
                jj_expentries.addElement(jj_expentry);
            }

        int exptokseq[][] = new int[jj_expentries.size()][];
        for (int i = 0; i < jj_expentries.size(); i++)
            exptokseq[i] = (int[]) (int[]) jj_expentries.elementAt(i);

        // token is the last consumed token, because jj_consume_token rolled back before calling
        // here.
        return new ParseException(token, exptokseq, tokenImage);
    }

    /**
     * Both tracing hooks have empty bodies.
     */
    public final void enable_tracing() {
    }

    public final void disable_tracing() {
    }

    static {
        // Kinds 1, 110 and 111 are set to 0 explicitly; kinds 0, 5, 106, 112, 113 and 120 stay 0
        // by default.
        _tokenTable[1] = 0;
        _tokenTable[111] = 0;
        _tokenTable[110] = 0;
        // The character and string literal kinds 107 and 108 map to 4.
        _tokenTable[107] = 4;
        _tokenTable[108] = 4;
        // The numeric literal kinds 101 to 105 map to 6.
        _tokenTable[101] = 6;
        _tokenTable[102] = 6;
        _tokenTable[105] = 6;
        _tokenTable[103] = 6;
        _tokenTable[104] = 6;
        // The comment kinds 2, 3 and 4 share category 2.
        _tokenTable[2] = 2;
        _tokenTable[4] = 2;
        _tokenTable[3] = 2;
        // Every keyword kind from 6 through 100 maps to 1.
        _tokenTable[6] = 1;
        _tokenTable[7] = 1;
        _tokenTable[8] = 1;
        _tokenTable[9] = 1;
        _tokenTable[10] = 1;
        _tokenTable[11] = 1;
        _tokenTable[12] = 1;
        _tokenTable[13] = 1;
        _tokenTable[14] = 1;
        _tokenTable[15] = 1;
        _tokenTable[16] = 1;
        _tokenTable[17] = 1;
        _tokenTable[18] = 1;
        _tokenTable[19] = 1;
        _tokenTable[20] = 1;
        _tokenTable[21] = 1;
        _tokenTable[22] = 1;
        _tokenTable[23] = 1;
        _tokenTable[24] = 1;
        _tokenTable[25] = 1;
        _tokenTable[26] = 1;
        _tokenTable[27] = 1;
        _tokenTable[28] = 1;
        _tokenTable[29] = 1;
        _tokenTable[30] = 1;
        _tokenTable[31] = 1;
        _tokenTable[32] = 1;
        _tokenTable[33] = 1;
        _tokenTable[34] = 1;
        _tokenTable[35] = 1;
        _tokenTable[36] = 1;
        _tokenTable[37] = 1;
        _tokenTable[38] = 1;
        _tokenTable[39] = 1;
        _tokenTable[40] = 1;
        _tokenTable[41] = 1;
        _tokenTable[42] = 1;
        _tokenTable[43] = 1;
        _tokenTable[44] = 1;
        _tokenTable[45] = 1;
        _tokenTable[46] = 1;
        _tokenTable[47] = 1;
        _tokenTable[48] = 1;
        _tokenTable[49] = 1;
        _tokenTable[50] = 1;
        _tokenTable[51] = 1;
        _tokenTable[52] = 1;
        _tokenTable[53] = 1;
        _tokenTable[54] = 1;
        _tokenTable[55] = 1;
        _tokenTable[56] = 1;
        _tokenTable[57] = 1;
        _tokenTable[58] = 1;
        _tokenTable[59] = 1;
        _tokenTable[60] = 1;
        _tokenTable[61] = 1;
        _tokenTable[62] = 1;
        _tokenTable[63] = 1;
        _tokenTable[64] = 1;
        _tokenTable[65] = 1;
        _tokenTable[66] = 1;
        _tokenTable[67] = 1;
        _tokenTable[68] = 1;
        _tokenTable[69] = 1;
        _tokenTable[70] = 1;
        _tokenTable[71] = 1;
        _tokenTable[72] = 1;
        _tokenTable[73] = 1;
        _tokenTable[74] = 1;
        _tokenTable[75] = 1;
        _tokenTable[76] = 1;
        _tokenTable[77] = 1;
        _tokenTable[78] = 1;
        _tokenTable[79] = 1;
        _tokenTable[80] = 1;
        _tokenTable[81] = 1;
        _tokenTable[82] = 1;
        _tokenTable[83] = 1;
        _tokenTable[84] = 1;
        _tokenTable[85] = 1;
        _tokenTable[86] = 1;
        _tokenTable[87] = 1;
        _tokenTable[88] = 1;
        _tokenTable[89] = 1;
        _tokenTable[90] = 1;
        _tokenTable[91] = 1;
        _tokenTable[92] = 1;
        _tokenTable[93] = 1;
        _tokenTable[94] = 1;
        _tokenTable[95] = 1;
        _tokenTable[96] = 1;
        _tokenTable[97] = 1;
        _tokenTable[98] = 1;
        _tokenTable[99] = 1;
        _tokenTable[100] = 1;
        // The punctuation kinds 114 and 115 map to 8, the operators 116 to 119 map to 7, and the
        // unterminated string kind 109 maps to 5.
        _tokenTable[114] = 8;
        _tokenTable[115] = 8;
        _tokenTable[116] = 7;
        _tokenTable[117] = 7;
        _tokenTable[118] = 7;
        _tokenTable[119] = 7;
        _tokenTable[109] = 5;
    }
}
