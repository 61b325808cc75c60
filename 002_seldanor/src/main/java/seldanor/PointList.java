package seldanor;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.awt.Point;
import java.util.ArrayList;

/** Список точек */
class PointList {

    /** Добавляет точку в список */
    void add(Point point) {
        points.add(point);
    }

    /** Вернуть точку по индексу */
    Point get(int i) {
        try {
            return i < points.size() ? points.get(i) : null;
        } catch (RuntimeException ex) {
            throw ex;
        }
    }

    /** Вернуть список точек */
    ArrayList<Point> getPoints() {
        return points;
    }

    /** Вернуть количество точек */
    int size() {
        return points.size();
    }

    @XStreamImplicit(itemFieldName = "p")
    ArrayList<Point> points = new ArrayList<Point>();
}
