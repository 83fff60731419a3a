/*
 * Reads a sequence of files as one continuous stream, opening each file only when the previous one
 * is exhausted. At most one file is open at a time: openNextFile closes the current stream before
 * moving on and sets currentStream to null once the enumeration is used up, which every read
 * treats as end of stream.
 */
package app.assets;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatenatedFileStream extends InputStream {
    public final Enumeration<File> files;
    @Nullable
    public FileInputStream currentStream;

    public ConcatenatedFileStream(Enumeration<File> filesIter) throws IOException {
        this.files = filesIter;
        // The first file is opened eagerly; an empty enumeration leaves currentStream null, so the
        // first read returns -1.
        openNextFile();
    }

    public final void openNextFile() throws IOException {
        InputStream s = currentStream;
        if (s != null) {
            s.close();
        }
        if (files.hasMoreElements()) {
            currentStream = new FileInputStream(files.nextElement());
        } else {
            currentStream = null;
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        // Files not yet reached were never opened, so only the current one needs closing.
        if (currentStream != null) {
            currentStream.close();
            currentStream = null;
        }
    }

    @Override
    public int read() throws IOException {
        while (currentStream != null) {
            int r = currentStream.read();
            if (r != -1) {
                return r;
            }
            openNextFile();
        }

        return -1;  // EOF.
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // End of stream is checked before the arguments are validated, so after the last file even
        // invalid arguments return -1.
        if (currentStream == null) {
            return -1;  // EOF.
        }

        Objects.requireNonNull(b);
        if (off < 0 || len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return 0;
        }

        while (currentStream != null) {
            int countRead = currentStream.read(b, off, len);
            // len is at least 1 here, so a count of 0 or -1 both mean this file is done and the
            // next one is tried.
            if (countRead > 0) {
                return countRead;
            }
            openNextFile();
        }

        return -1;  // EOF.
    }
}
