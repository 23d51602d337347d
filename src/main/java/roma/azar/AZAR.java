/*
 * An Android screen that draws random numbers from 1 up to a count typed by the user. One button
 * builds a full random ordering of 1..n, shows its first entry and enables arrow buttons to step
 * through it. The other button shows a single random number in 1..n. The ordering, its length i
 * and the shown index Posicion are fields shared by the click handlers, so the arrows only work
 * after an ordering has been drawn.
 */
package roma.azar;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class AZAR extends AppCompatActivity implements View.OnClickListener{

    Button exe,exe2,ant,sig;
    EditText entradadedatos;
    TextView salidadedatos;
    /**
     * ocupado marks with 1 each number already placed during a draw (index k stands for number
     * k+1); arr holds the drawn order.
     */
    int[] ocupado,arr;
    /**
     * i is the count from the last parsed input and also the length of arr; Posicion is the index
     * into arr now shown.
     */
    int i,Posicion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_azar);

        entradadedatos = findViewById(R.id.entrada);
        entradadedatos.setText("1");
        salidadedatos = findViewById(R.id.resultado);


        exe = findViewById(R.id.boton_opc_1);
        exe.setOnClickListener(this);

        exe2 = findViewById(R.id.boton_opc_2);
        exe2.setOnClickListener(this);

        ant = findViewById(R.id.izq);
        ant.setOnClickListener(this);
        // Both arrows start hidden because arr is still null until the first ordering is drawn.
        ant.setVisibility(View.INVISIBLE);

        sig = findViewById(R.id.der);
        sig.setOnClickListener(this);
        sig.setVisibility(View.INVISIBLE);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_azar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean retorno = true;
        switch (item.getItemId()) {

            case R.id.info:
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle("AZAR");
                alert.setMessage("Desarrollado por Pedro Luis Vidal Campos, versi\u00f3n 1.3 - septiembre de 2015");
                alert.show();
                break;
            case R.id.salir:
                finish();
                break;

            default:retorno = super.onOptionsItemSelected(item);
                break;

        }
        return retorno;
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.boton_opc_1) {
            hideSoftKeyboard(this);
            ant.setVisibility(View.INVISIBLE);
            sig.setVisibility(View.INVISIBLE);
            // A new arr replaces the old one, so stepping restarts at its first entry.
            Posicion = 0;
            String texto = entradadedatos.getText().toString();
            try { i = texto.isEmpty() ? 0 : Integer.parseInt(texto); } catch (NumberFormatException e) { i = 0; }
            // Empty, non-positive or too large input falls back to 1, and the field is reset to show it.
            if(i<=0) {i=1;entradadedatos.setText("1");}
            arr = new int[i];
            int x,s,k,j;
            ocupado = new int[i];
            for (j = 0; j < i; j++) {
                ocupado[j] = 0;
            }

            // Draw a random permutation of 1..i: each step picks the x-th still free number
            for (j = (i - 1); j >= 0; j--) {
                // x picks one of the j+1 numbers still free, counted from 0.
                x = (int) (Math.random() * (j + 1));
                s = 0;
                k = 0;
                // Walks ocupado counting free slots until x+1 are seen, so s ends one past the
                // chosen slot; e.g. i=3, j=2, x=1 with nothing taken stops at s=2, marking
                // ocupado[1] and storing 2.
                while (k <= x) {
                    if (ocupado[s] == 0) k++;
                    s++;
                }

                ocupado[s - 1] = 1;
                // As j counts down from i-1, i-j-1 fills arr from index 0 upward.
                arr[(i - j - 1)] = s;
            }

            salidadedatos.setText(String.valueOf(arr[0]));
            // With a single number there is nothing to step to.
            if(i>1) sig.setVisibility(View.VISIBLE);

        }

        if(v.getId()==R.id.boton_opc_2)
        {
            hideSoftKeyboard(this);
            ant.setVisibility(View.INVISIBLE);
            sig.setVisibility(View.INVISIBLE);
            Posicion=0;
            String texto = entradadedatos.getText().toString();
            try { i = texto.isEmpty() ? 0 : Integer.parseInt(texto); } catch (NumberFormatException e) { i = 0; }
            if(i<=0) {i=1;entradadedatos.setText("1");}
              // Math.random() is below 1, so x lies in 1..i.
              int x = (int)(Math.random()*i)+1;

            salidadedatos.setText(String.valueOf(x));
        }

        if(v.getId()==R.id.izq)
        {
            // ant is visible only while Posicion is above 0, so the index never drops below 0.
            Posicion--;
            salidadedatos.setText(String.valueOf(arr[Posicion]));
            if(Posicion==0)ant.setVisibility(View.INVISIBLE);
            sig.setVisibility(View.VISIBLE);
        }

        if(v.getId()==R.id.der)
        {
            Posicion++;
            salidadedatos.setText(String.valueOf(arr[Posicion]));
            // The last valid index is i-1, so the forward arrow hides there.
            if((Posicion+1)==i)sig.setVisibility(View.INVISIBLE);
            ant.setVisibility(View.VISIBLE);
        }

    }
}
