/*
 * Grid node at a tile coordinate. It has an id derived from that coordinate, a walkable flag that
 * starts false, and optional entrypoint and event payloads.
 */
package com.peldanor.pathfinding.impl;

import com.peldanor.pathfinding.INode;
import com.peldanor.pathfinding.model.IEntrypoint;
import com.peldanor.pathfinding.model.IEvent;

public class Node implements INode {

    /* INSTANCE STATE */
    private int id;
    private int positionX, positionY;
    private boolean isWalkable;
    private IEntrypoint entrypoint;
    private IEvent event;

    public Node(int positionX, int positionY) {
        setCoordinates(positionX, positionY);
        setId();
        isWalkable = false;
        entrypoint = null;
        event = null;
    }

    /**
     * The constructor calls this before setId(), which reads the stored coordinates. A negative
     * value on either axis sets both coordinates to -1, and setId() then gives -1.
     */
    private void setCoordinates(int posX, int posY) {
        if (posX >= 0 && posY >= 0){
            positionX = posX;
            positionY = posY;
        } else {
            positionX = -1;
            positionY = -1;
        }
    }

    // Cantor pairing of the coordinates
    private void setId() {
        if (positionX >= 0 && positionY >= 0) {
            // Example: (2, 3) gives (5 * 6 / 2) + 3 = 18, and (0, 0) gives 0. Distinct
            // non-negative pairs never share an id.
            id = ((positionX + positionY) * (positionX + positionY + 1) / 2) + positionY;
        } else {
            id = -1;
        }
    }

    public void setWalkable(boolean value) {
        isWalkable = value;
    }

    public void setEntrypoint(IEntrypoint entrypoint) {
        // A null argument is ignored, so once an entrypoint is set, this method cannot clear it.
        if (entrypoint != null) {
            this.entrypoint = entrypoint;
        }
    }

    public void setEvent(IEvent event) {
        if (event != null) {
            this.event = event;
        }
    }

    public int getId() {
        return id;
    }

    public int getX() {
        return positionX;
    }

    public int getY() {
        return positionY;
    }

    public boolean isWalkable() {
        return isWalkable;
    }

    @Override
    public boolean isEntrypoint() {
        // An entrypoint on a non-walkable node reports false here, though getEntrypoint() still
        // returns it. isEvent() follows the same rule.
        return isWalkable && entrypoint != null;
    }

    @Override
    public boolean isEvent() {
        return isWalkable && event != null;
    }

    @Override
    public IEntrypoint getEntrypoint() {
        return entrypoint;
    }

    @Override
    public IEvent getEvent() {
        return event;
    }
}
