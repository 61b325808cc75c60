package seldanor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.text.NumberFormat;

/** Чтение полей CSV */
class CsvReader extends BufferedReader {

    /** Символ разделителя данных */
    public final static int separator;

    /** Последний считанный символ */
    public int current = -4;
    private boolean pending;

    CsvReader(Reader reader) {
        super(reader);
    }

    /** Вернуть последний результат {@link #readCell()} ещё раз при следующем вызове */
    public void pushBack() {
        if (current != -4)
            pending = true;
    }

    /** Прочитать следующее поле в {@link #field}; вернуть разделитель, '\n' в конце строки или -1 в конце файла */
    public int readCell() throws IOException {
        if (pending) {
            pending = false;
            return current;
        }
        field = "";
        for (;;) {
            current = read();
            boolean escape = current == '\r' || current == '\n';
            if (escape) {
                // Подряд идущие переводы строки считаются одним
                do {
                    mark(1);
                    current = read();
                } while (current == '\r' || current == '\n');
                reset();
                current = '\n';
                return current;
            }
            if (current == -1 || current == separator)
                return current;
            boolean openQuotes = current == '"';
            if (!openQuotes) {
                field += (char) current;
                continue;
            }
            // Поле в кавычках, удвоенная кавычка означает саму кавычку
            while (openQuotes) {
                current = read();
                if (current == -1)
                    return current;
                if (current != '"') {
                    field += (char) current;
                    continue;
                }
                mark(1);
                current = read();
                if (current == '"') {
                    field += (char) current;
                    current = -4;
                } else {
                    reset();
                    openQuotes = false;
                }
            }
        }
    }

    /** Текст последнего прочитанного поля */
    public String field;

    static {
        int value;
        try {
            value = NumberFormat.getInstance().format(4.2).contains(",") ? ';' : ',';
        } catch (RuntimeException ex) {
            throw ex;
        }
        separator = value;
    }
}
