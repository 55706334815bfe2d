package com.sybase.asa;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Line2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.border.BevelBorder;

/**
 * Toolbar toggle button that shows its border only on hover or press. On Windows XP it paints its
 * own rounded frame; otherwise it swaps bevel borders and background colors from mouse events.
 */
public class ASAToolBarToggleButton extends JToggleButton
                                   implements ItemListener, MouseListener
{ 
    private boolean _pressed = false;
    private static javax.swing.border.Border COMP_BORDER =
                             BorderFactory.createEmptyBorder(2,2,2,2);    
    private static javax.swing.border.Border EMPTY_BORDER = 
    	                     BorderFactory.createCompoundBorder(COMP_BORDER, COMP_BORDER);
    private static javax.swing.border.Border BUTTON_BORDER =
      		         BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED),
    		 					                         COMP_BORDER);
    private static javax.swing.border.Border PRESSED_BUTTON_BORDER =
       			     BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED),
    				 					                     COMP_BORDER);

    private static Color SELECTED_AND_NOT_OVER_BACKGROUND_COLOR = 
    averageColor(java.awt.SystemColor.control, java.awt.SystemColor.controlLtHighlight);

    /**
     * Exact match on the os.name value, so every other Windows version takes the border-swapping
     * path.
     */
    protected static final boolean _isXP = System.getProperty("os.name").equals("Windows XP");
    protected boolean _entered = false;
    protected static final int ARC_DIAMETER = 8;
    protected static Color _enteredColor = averageColor(java.awt.SystemColor.control, java.awt.SystemColor.controlLtHighlight);
    protected static Color _borderColor = averageColor(java.awt.SystemColor.control, java.awt.SystemColor.controlShadow);
    protected static Color _pressedBorderColor = java.awt.SystemColor.controlShadow;
    protected static Color _pressedColor = averageColor(java.awt.SystemColor.controlLtHighlight, java.awt.SystemColor.controlShadow);
    protected static Color _selectedBorderColor = averageColor(java.awt.SystemColor.textHighlight, java.awt.SystemColor.textInactiveText);
    protected static Color _selectedColor = java.awt.SystemColor.controlLtHighlight;

    /**
     * Channel-wise midpoint with integer division, so alpha is dropped and odd sums round down:
     * (255,0,10) and (0,0,5) give (127,0,7).
     */
    protected static Color averageColor(Color c1, Color c2) {
        return new Color(
            (c1.getRed() + c2.getRed())/2,
            (c1.getGreen() + c2.getGreen())/2,
            (c1.getBlue() + c2.getBlue())/2);
    }

    /**
     * Constructor.
     */
    public ASAToolBarToggleButton(){ 
        super(); 
        init();
    }

    /**
     * Constructor.
     * @param icon The icon.
     */
    public ASAToolBarToggleButton(Icon icon) { 
        super(icon); 
        init();
    }

    private void init() {
        setAlignmentY(0.5f);
        if (_isXP) {
            // The 6-pixel empty inset keeps the icon clear of the rounded frame that
            // paintComponent draws inside the full bounds.
            super.setBorder(BorderFactory.createEmptyBorder(6,6,6,6));
        } else {
            super.setBorder(EMPTY_BORDER);
        }
        addMouseListener(this);
        setFocusable(false);
        if (!_isXP) {
            // Needed only for the border-swapping path, where deselecting must reset the
            // background; XP repaints from the model instead.
            getModel().addItemListener(this);
        }
        if (_isXP) {
            // XP draws the border and fill itself, so Swing must not paint them too or they would
            // cover the rounded frame.
            super.setBorderPainted(false);
            setContentAreaFilled(false);
        }
    }

    /**
     * Paint the button.
     */
    public void paintComponent(Graphics g2) {
        Graphics2D g = (Graphics2D)g2;
    	if (_isXP) {
            int height = getHeight();
            int width = getWidth();
    
            g.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

            Color borderColor;
            Color fillColor;

            boolean selected = getModel().isSelected();

            // Decide which colors to paint the button with.
            if (selected) {
                // A press wins over hover and selection, so a selected button still looks pushed
                // while the mouse is held.
                if (_pressed) {
                    borderColor = _pressedBorderColor;
                    fillColor = _pressedColor;
                } else {
                    borderColor = _selectedBorderColor;
                    fillColor = _selectedColor;
                }
            } else if (_entered) {
                if (_pressed) {
                    borderColor = _pressedBorderColor;
                    fillColor = _pressedColor;
                } else {
                    borderColor = _borderColor;
                    fillColor = java.awt.SystemColor.control;
                }
            } else {
                borderColor = java.awt.SystemColor.control;
                fillColor = java.awt.SystemColor.control;
            }
    
            // Paint background.
            g.setColor(fillColor);
            // Width and height are reduced by one so the stroked outline stays inside the
            // component and is not clipped on the right and bottom.
            g.fill(new RoundRectangle2D.Double(0, 0, width-1, height-1, ARC_DIAMETER, ARC_DIAMETER));

            // Paint border.
            g.setColor(borderColor);
            RoundRectangle2D rect = new RoundRectangle2D.Double(0, 0, width-1, height-1, ARC_DIAMETER, ARC_DIAMETER);
            g.draw(rect);

            // Paint rim shadow if needed.
            if (_entered && !_pressed) {
                Color shadowColor; 
                if (selected) {
                    shadowColor = java.awt.SystemColor.control;
                } else {
                    shadowColor = borderColor;
                }
                // Inner line is midway between fill and shadow, so the shadow fades inward.
                Color rimShadowColor = averageColor(fillColor, shadowColor);
                int inset = 4;
                g.setColor(shadowColor);
                Line2D.Double vert = new Line2D.Double(width-2,inset,  width-2,height-inset);
                g.draw(vert);
                Line2D.Double horz = new Line2D.Double(inset,height-2,  width-inset,height-2);
                g.draw(horz);
                g.setColor(rimShadowColor);
                vert = new Line2D.Double(width-3,inset,  width-3,height-inset);
                g.draw(vert);
                horz = new Line2D.Double(inset,height-3,  width-inset,height-3);
                g.draw(horz);
            }
        
            // Called last so the icon and text are drawn on top of the custom background.
            super.paintComponent(g);
        } else {
            super.paintComponent(g2);
        }
    }

    /**
     * On XP every outside border change is ignored so the fixed 6-pixel inset from init stays;
     * internal border swaps are skipped there as well.
     */
    public void setBorder(javax.swing.border.Border b) {
        if (!_isXP) {
            super.setBorder(b);
        }
    }
    
    /**
     * Release any resources.  Call this when caller is finished with
     * the button.
     */
    public void releaseResources(){
        // Must mirror init: the item listener was only added on the non-XP path, so it is only
        // removed there.
        removeMouseListener(this);
        // Remove our listeners.
        if (!_isXP) {
            getModel().removeItemListener(this);
        }
    }

    /**
     * Set the selection state.
     * @param selected true to select the button, false to deselect the button
     */
    public void setSelected(boolean selected){
        super.setSelected(selected);
        // Selected buttons that are not hovered get a lighter background; XP reads the selection
        // state while painting instead.
        if (!_isXP) {
	        if(selected)
	            setBackground(SELECTED_AND_NOT_OVER_BACKGROUND_COLOR);
	        else
	            setBackground(java.awt.SystemColor.control);
	    }
    }
        
    /**
     * When the toggle button gets deselected, reset the background color.
     */
    public void itemStateChanged(ItemEvent e){
        if(e.getStateChange() == ItemEvent.DESELECTED)
            setBackground(java.awt.SystemColor.control);
    }
    
    /**
     * Mouse has entered button.  This is the  mouse listener.
     */
    public void mouseEntered(MouseEvent e) {
        if (isEnabled()) {
            _entered = true;
            if (_isXP) {
	            repaint();
            } else {
	            if(_pressed){
	    			// Mouse left and came back while still held, so the pressed look comes back.
	    			setBorder(PRESSED_BUTTON_BORDER);
			        setBackground(java.awt.SystemColor.control);
	            }else if (isSelected()){
			        setBackground(java.awt.SystemColor.control);
	            }else{
	    			setBorder(BUTTON_BORDER);
			        setBackground(java.awt.SystemColor.control);
	            }
	        }
        }
    }

    /**
     * Mouse has exitted the button.  This is the  mouse listener.
     */
    public void mouseExited(MouseEvent e) {
		// Guard so an exit with no matching enter, for example while disabled, leaves the look
		// unchanged.
		if (_entered) {
		    _entered = false;
		    if (_isXP) {
			    repaint();
		    } else {
		   		setBorder(EMPTY_BORDER);
		   		if(isSelected())
		   			setBackground(SELECTED_AND_NOT_OVER_BACKGROUND_COLOR);
		   		else
		   			setBackground(java.awt.SystemColor.control);
	        }
	    }
	}

    /**
     * Mouse has been pressed over the button.  This is the  mouse listener.
     */
    public void mousePressed(MouseEvent e) {
        if (isEnabled()) {
            _pressed = true;
            if (_isXP) {
                repaint();
            } else {
		        setBorder(PRESSED_BUTTON_BORDER);
		        setBackground(java.awt.SystemColor.control);	
            }
        }
    }

    /**
     * Mouse has been released over the button.  This is the  mouse listener.
     */
    public void mouseReleased(MouseEvent e) {
		// Only acts on a press this button saw, so a drag that started elsewhere is ignored.
		if (_pressed) {
		    _pressed = false;
		    if (_isXP) {
		        repaint();
        	} else {
			    // The pressed border is still in place only if the pointer never left; otherwise
			    // mouseExited already set the empty border.
			    if (getBorder() == PRESSED_BUTTON_BORDER){
				    if(isSelected()){
					    setBackground(java.awt.SystemColor.control);
				    }else {
					    setBorder(BUTTON_BORDER);
					    setBackground(java.awt.SystemColor.control);
				    }
			    }else{
				    setBorder(EMPTY_BORDER);
				    setBackground(java.awt.SystemColor.control);
			    }
			    //Find a top level parent.  This will not be a parent if it
			    //is part of popup.  Check the visibility of the top level
			    //parent and do not highlight the button if not visible.
			    Container temp = this.getParent();
			    // Walks up to the top-level ancestor. If any ancestor is hidden, for example a
			    // popup closed by this click, the hover highlight is cleared because no exit event
			    // will follow.
			    for ( ; temp != null; ){
				    //If we have a visible non-null parent, keep searching
				    //for the top level
				    if (!(temp.isVisible())){
					    //Top level parent is not visible.  Do not highlight button.
					    setBorder(EMPTY_BORDER);
					    setBackground(java.awt.SystemColor.control);
					    break;
				    }
				    if (temp instanceof Container){
					    temp = ((Container)(temp)).getParent();
				    }else{
					    temp = null;
				    }
			    }
		    }
		}
    }

    /**
     * Mouse was clicked over the button. This happens when moused is pressed
     * and released over the button.  This is the  mouse listener.
     */
    public void mouseClicked(MouseEvent e){}

    protected boolean dbgEnabled() {
        return false;
    }

}
