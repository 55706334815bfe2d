/*
 * Stand-in for the host console's API: the character stream an editor's parser reads (Unicode
 * text), which knows the line, column and offset of each character.
 */
package com.sybase.central.editor;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the whole text of a reader and hands it out a character at a time. A token begins with
 * BeginToken; backup gives characters back; getBeginOffset and getEndOffset are the offsets of
 * the current token in the text (the end one past its last character).
 */
public class UCode_CharStream
{
    public static final boolean staticFlag = false;

    private String _text = "";
    private int[] _lines = new int[0];
    private int[] _columns = new int[0];
    private int _startLine = 1;
    private int _startColumn = 1;

    /** Offset of the next character to read. */
    private int _pos = 0;

    /** Offset of the first character of the current token. */
    private int _tokenBegin = 0;

    public UCode_CharStream(Reader stream, int startLine, int startColumn)
    {
        ReInit(stream, startLine, startColumn);
    }

    public UCode_CharStream(Reader stream, int startLine, int startColumn, int bufferSize)
    {
        ReInit(stream, startLine, startColumn);
    }

    public UCode_CharStream(InputStream stream, int startLine, int startColumn)
    {
        ReInit(stream, startLine, startColumn);
    }

    public void ReInit(Reader stream, int startLine, int startColumn)
    {
        StringBuffer text = new StringBuffer();
        if (stream != null)
        {
            char[] buffer = new char[4096];
            try
            {
                int n;
                while ((n = stream.read(buffer)) > 0)
                    text.append(buffer, 0, n);
            }
            catch (IOException e)
            {
                // what was read so far is the text
            }
        }
        setText(text.toString(), startLine, startColumn);
    }

    public void ReInit(Reader stream, int startLine, int startColumn, int bufferSize)
    {
        ReInit(stream, startLine, startColumn);
    }

    public void ReInit(InputStream stream, int startLine, int startColumn)
    {
        ReInit(stream == null ? null : new InputStreamReader(stream, StandardCharsets.UTF_8), startLine, startColumn);
    }

    private void setText(String text, int startLine, int startColumn)
    {
        _text = text;
        _startLine = startLine;
        _startColumn = startColumn;
        _pos = 0;
        _tokenBegin = 0;
        int n = text.length();
        _lines = new int[n + 1];
        _columns = new int[n + 1];
        int line = startLine;
        int column = startColumn;
        for (int i = 0; i <= n; i++)
        {
            _lines[i] = line;
            _columns[i] = column;
            if (i < n)
            {
                char c = text.charAt(i);
                if (c == '\n' || (c == '\r' && (i + 1 >= n || text.charAt(i + 1) != '\n')))
                {
                    line++;
                    column = 1;
                }
                else if (c == '\t')
                    column += 8 - ((column - 1) % 8);
                else
                    column++;
            }
        }
    }

    /** The next character; IOException at the end of the text. */
    public char readChar() throws IOException
    {
        if (_pos >= _text.length())
            throw new IOException("end of text");
        return _text.charAt(_pos++);
    }

    /** Starts a token at the next character and reads it. */
    public char BeginToken() throws IOException
    {
        _tokenBegin = _pos;
        return readChar();
    }

    /** Gives the last amount characters back. */
    public void backup(int amount)
    {
        _pos = Math.max(_tokenBegin, _pos - amount);
    }

    /** The text of the current token. */
    public String GetImage()
    {
        return _text.substring(_tokenBegin, _pos);
    }

    /** The last len characters of the current token. */
    public char[] GetSuffix(int len)
    {
        int from = Math.max(0, _pos - len);
        return _text.substring(from, _pos).toCharArray();
    }

    public void Done()
    {
    }

    public int getBeginOffset()
    {
        return _tokenBegin;
    }

    public int getEndOffset()
    {
        return _pos;
    }

    public int getBeginLine()
    {
        return _lines[Math.min(_tokenBegin, _lines.length - 1)];
    }

    public int getBeginColumn()
    {
        return _columns[Math.min(_tokenBegin, _columns.length - 1)];
    }

    /** Line of the last character read. */
    public int getEndLine()
    {
        return _lines[Math.max(0, Math.min(_pos - 1, _lines.length - 1))];
    }

    /** Column of the last character read. */
    public int getEndColumn()
    {
        return _columns[Math.max(0, Math.min(_pos - 1, _columns.length - 1))];
    }

    public int getLine()
    {
        return getEndLine();
    }

    public int getColumn()
    {
        return getEndColumn();
    }

    public void adjustBeginLineColumn(int newLine, int newCol)
    {
        int dl = newLine - getBeginLine();
        int dc = newCol - getBeginColumn();
        for (int i = _tokenBegin; i < _lines.length; i++)
        {
            if (_lines[i] == _lines[_tokenBegin])
                _columns[i] += dc;
            _lines[i] += dl;
        }
    }
}
