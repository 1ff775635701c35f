// Stand-in for the IDE's layout builder: components queued on a grid and laid out with GridBagLayout.
package oracle.javatools.columnlayout;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayDeque;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JPanel;

public class LayoutBuilder {
  public static final Insets LABEL_INSETS = new Insets(2, 0, 2, 8);
  public static final Insets CONTROL_INSETS = new Insets(2, 0, 2, 0);
  private static final Insets NO_INSETS = new Insets(0, 0, 0, 0);

  private static class Grid {
    final ArrayList<Object[]> m_cells = new ArrayList<Object[]>();
    final JPanel m_panel = new JPanel();
    int m_row;
    int m_column;
  }

  private final ArrayDeque<Grid> m_grids = new ArrayDeque<Grid>();
  private int m_defaultFill = GridBagConstraints.NONE;

  public LayoutBuilder() {
    m_grids.push(new Grid());
  }

  public void add(Component component, Insets insets, int span, boolean fillVertical, boolean fillHorizontal, int anchor, int padding) {
    Grid grid = m_grids.peek();
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = grid.m_column;
    constraints.gridy = grid.m_row;
    constraints.gridwidth = span;
    constraints.insets = (insets == null) ? NO_INSETS : insets;
    constraints.anchor = anchor;
    constraints.ipadx = padding;
    constraints.weightx = fillHorizontal ? 1 : 0;
    constraints.weighty = fillVertical ? 1 : 0;
    constraints.fill = fillHorizontal ? (fillVertical ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL)
                                      : (fillVertical ? GridBagConstraints.VERTICAL : m_defaultFill);
    grid.m_cells.add(new Object[] { component, constraints });
    grid.m_column += span;
  }

  public void add(Component component, Insets insets, int span, boolean fillVertical, boolean fillHorizontal) {
    add(component, insets, span, fillVertical, fillHorizontal, GridBagConstraints.WEST, 0);
  }

  public void nl() {
    m_grids.peek().m_row++;
    m_grids.peek().m_column = 0;
  }

  public void addHFiller() {
    add(Box.createHorizontalGlue(), null, 1, false, true);
  }

  public void addVFiller() {
    add(Box.createVerticalGlue(), null, 1, true, false);
  }

  public void addHGap() {
    addHGap(8);
  }

  public void addHGap(int width) {
    add(Box.createHorizontalStrut(width), null, 1, false, false);
  }

  public void addVGap() {
    add(Box.createVerticalStrut(8), null, 1, false, false);
  }

  public void setDefaultFill(int fill) {
    m_defaultFill = fill;
  }

  public void pushPanel() {
    Grid grid = new Grid();
    add(grid.m_panel, null, GridBagConstraints.REMAINDER, false, false);
    m_grids.push(grid);
  }

  public void popPanel() {
    Grid grid = m_grids.pop();
    layOut(grid, grid.m_panel);
  }

  public void addToPanel(JPanel panel) {
    layOut(m_grids.getLast(), panel);
  }

  private static void layOut(Grid grid, JPanel panel) {
    panel.setLayout(new GridBagLayout());
    for (Object[] cell : grid.m_cells) {
      panel.add((Component)cell[0], cell[1]);
    }
  }
}
